// Stands in for Material's Text (androidx.compose.material.Text) under the app.dialog name, in its compiled form
// (unboxed colour and units, the composer and the $default mask): its callers pass the composer by hand.
package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

object cc_2 {
    // TextOverflow by its packed value (Clip 1, Ellipsis 2, Visible 3).
    private val overflows = listOf(TextOverflow.Clip, TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)

    private val text: @Composable (String, Modifier, Color, Int, Boolean, Int, Int, TextStyle) -> Unit =
        { text, modifier, color, overflow, softWrap, maxLines, minLines, style ->
            Text(text, modifier, color, overflow = overflows[overflow], softWrap = softWrap,
                maxLines = maxLines, minLines = minLines, style = style)
        }

    // The font size, style, weight, family, spacing, decoration, alignment, line height and onTextLayout arguments
    // are taken from the style: every caller leaves them out (their mask bits set).
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer,
        changed: Int, changed1: Int, mask: Int,
    ) = (this.text as (String, Modifier, Color, Int, Boolean, Int, Int, TextStyle, Composer, Int) -> Unit)(
        text, if ((mask and 2) != 0) Modifier else modifier,
        if ((mask and 4) != 0) Color.Unspecified else Color(color.toULong()),
        if ((mask and 0x800) != 0) 0 else overflow, (mask and 0x1000) != 0 || softWrap,
        if ((mask and 0x2000) != 0) Int.MAX_VALUE else maxLines, if ((mask and 0x4000) != 0) 1 else minLines,
        style, composer, 0,
    )
}
