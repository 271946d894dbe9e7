package app.ui4

import android.widget.TextView
import fonts.FontResolver

fun TextView.applyFont(font: Int) {
    // This sets a view property, so call it on the UI thread.
    typeface = FontResolver.resolve(context, font)
}
