/*
 * Sets a TextView's typeface from a font resource id via ResourcesCompat.
 */
package app.ui4

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

fun TextView.applyFont(font: Int) {
    typeface = ResourcesCompat.getFont(context, font)
}
