/*
 * Collects Compose colour conversions under named helpers. fromArgb, color and fromLong all build
 * the same Color from an ARGB number, and toArgb undoes the ...Long helpers by reading the packed
 * value back through Color2.
 */
package app.graphics.paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

/** Conversions between ARGB numbers, packed colour values (Color.value as a Long) and Compose colours. */
object ColorUtils {
    fun fromArgb(argb: Long): Color = Color(argb)

    fun fromArgb(argb: Int): Color = Color(argb)

    fun color(argb: Long): Color = Color(argb)

    fun fromLong(argb: Long): Color = Color(argb)

    /**
     * For an sRGB colour, the packed value holds the ARGB bits in its upper 32 bits, so 0xFF112233
     * becomes 0xFF11223300000000, which is negative as a Long.
     */
    fun fromArgbLong(argb: Long): Long = Color(argb).value.toLong()

    fun toColorLong(argb: Int): Long = Color(argb).value.toLong()

    fun toArgb(packed: Long): Int = Color2(packed).toArgb()

    fun compositeOver(top: Color, background: ULong): Long = top.compositeOver(Color(background)).value.toLong()

    fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Color =
        Color(red, green, blue, alpha, colorSpace)
}
