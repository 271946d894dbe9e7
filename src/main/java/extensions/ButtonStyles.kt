package extensions

import android.content.res.ColorStateList
import android.widget.TextView
import j9.applyButtonStyle as applyBackgroundStyle

/** A rounded button whose text and border take textColor (sizes in dp). */
fun TextView.applyButtonStyle(
    backgroundColor: ColorStateList?,
    textColor: ColorStateList? = null,
    strokeWidth: Float = 0f,
    cornerRadius: Float,
) {
    applyBackgroundStyle(backgroundColor, textColor, strokeWidth, cornerRadius)
    textColor?.let { setTextColor(it) }
}

/** Sets the text size, in sp. */
fun TextView.applyTextStyle(textSizeSp: Float) {
    textSize = textSizeSp
}
