/*
 * Compose shape whose outline is a fixed path designed in a 22 by 22 box. The path is stretched to
 * the layout size by scaling every number in its text, then parsed into an Android Path. Layout
 * direction and density are ignored.
 */
package app.outline

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser
import java.util.regex.Pattern

object OutlineShape: Shape {

    // Scales the 22x22 path data below to the requested size
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val w: Float = 22f
        val h: Float = 22f
        val scaleX = size.width / w
        val scaleY = size.height / h
        // Matches unsigned decimals such as "6.691" or "11". Path data with minus signs or
        // exponents would be scaled wrongly, so it must contain only plain positive numbers.
        val expression = "[0-9]+[.]?([0-9]+)?"
        val sourceString = "M6.691,19.023C7.308,18.948 7.991,19.231 8.374,19.72C8.984,20.499 9.933,21 11,21C12.067,21 13.016,20.499 13.626,19.72C14.009,19.231 14.692,18.948 15.309,19.023C16.291,19.142 17.317,18.825 18.071,18.071C18.825,17.317 19.142,16.291 19.023,15.309C18.948,14.692 19.231,14.009 19.72,13.626C20.499,13.016 21,12.067 21,11C21,9.933 20.499,8.984 19.72,8.374C19.231,7.991 18.948,7.308 19.023,6.691C19.142,5.709 18.825,4.683 18.071,3.929C17.317,3.175 16.291,2.858 15.309,2.977C14.692,3.052 14.009,2.769 13.626,2.28C13.016,1.501 12.067,1 11,1C9.933,1 8.984,1.501 8.374,2.28C7.991,2.769 7.308,3.052 6.691,2.977C5.709,2.858 4.683,3.175 3.929,3.929C3.175,4.683 2.857,5.709 2.977,6.691C3.052,7.308 2.769,7.991 2.28,8.374C1.501,8.984 1,9.933 1,11C1,12.067 1.501,13.016 2.28,13.626C2.769,14.009 3.052,14.692 2.977,15.309C2.857,16.291 3.175,17.317 3.929,18.071C4.683,18.825 5.709,19.142 6.691,19.023Z"
        val p = Pattern.compile(expression)
        val m = p.matcher(sourceString)
        val sb = StringBuffer()
        var count = 0
        // Alternating x and y works because every command here (M, C) takes x,y pairs and Z takes
        // no numbers.
        while (m.find()) {
            val group = m.group()
            val value = group.toFloat()
            // Even numbers are x coordinates, odd ones are y coordinates
            val newValue = if (count % 2 == 0) {
                value * scaleX
            } else {
                value * scaleY
            }
            // Example at 44 by 22: scaleX is 2 and scaleY is 1, so "M6.691,19.023" becomes
            // "M13.382,19.023".
            m.appendReplacement(sb, newValue.toString())
            count++
        }
        m.appendTail(sb)
        val finalPath = sb.toString()
        // The rewritten text is parsed fresh on every call, since the scale depends on the
        // requested size.
        val path = PathParser.createPathFromPathData(finalPath)
        return Outline.Generic(AndroidPath(path))
    }

}
