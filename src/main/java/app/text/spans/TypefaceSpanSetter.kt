/*
 * Callable as (SpanStyle, start, end) to put a TypefaceSpan over that range of the Spannable. The
 * typeface comes from the injected resolver, which gets the style's font family plus weight,
 * indent and font style. Normal, TextIndent(0) and FontStyle(1) stand in when the style leaves
 * these null.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.Spannable
import font.FontStyle
import font.FontWeight
import font.TextIndent
import font.TextStyleHolder
import span.TypefaceSpan
import text.SpanStyle

internal class TypefaceSpanSetter(
    private val spannable: Spannable,
    private val typefaceResolver: (TextStyleHolder?, FontWeight, TextIndent, FontStyle) -> Typeface?,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        val typeface = typefaceResolver(
            spanStyle.fontFamily, spanStyle.fontWeight ?: FontWeight.Normal, spanStyle.textIndent ?: TextIndent(0), spanStyle.fontStyle ?: FontStyle(1)
        )
        spannable.setSpan(TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
