/*
 * Turns an Android Spanned into a Compose AnnotatedString: the plain text is copied, then every
 * span is replayed as a SpanStyle over the same range. Only bold, italic and bold-italic
 * StyleSpans, UnderlineSpan and ForegroundColorSpan carry over; any other span, and StyleSpans of
 * any other style, is dropped because the when statements have no else.
 */
package app.ui.spanned

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import app.graphics.paint.ColorUtils
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // The text goes in first and unchanged, so offsets from the Spanned index the same characters
    // here; for example, a bold span at 6..11 styles the same five characters.
    append(this@toAnnotatedString.toString())
    // Asking for Any over the whole length returns every span, whatever its type.
    this@toAnnotatedString.getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach {
        val start = this@toAnnotatedString.getSpanStart(it)
        val end = this@toAnnotatedString.getSpanEnd(it)
        when (it) {
            is StyleSpan -> when (it.style) {
                Typeface.BOLD -> addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    ),
                    start = start,
                    end = end
                )
                Typeface.ITALIC -> addStyle(
                    style = SpanStyle(
                        fontStyle = FontStyle.Italic
                    ),
                    start = start,
                    end = end
                )
                // Separate BOLD and ITALIC spans that overlap also end up bold italic, because
                // their styles combine on the shared range.
                Typeface.BOLD_ITALIC -> addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic,
                    ),
                    start = start,
                    end = end
                )
            }
            is UnderlineSpan -> addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = start,
                end = end
            )
            is ForegroundColorSpan -> addStyle(
                style = SpanStyle(
                    color = ColorUtils.fromArgb(it.foregroundColor)
                ),
                start = start,
                end = end
            )
        }
    }
}
