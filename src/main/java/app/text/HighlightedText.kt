package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.BaseTextStyle

/** A text with %s (or %1$s, %d) slots, drawn in [color], with the arguments put in its slots in [highlightColor]. */
class HighlightedTemplate(val text: String, val color: Color, val highlightColor: Color)

/** The arguments of a highlighted text, in slot order. */
class TextArgs(val values: List<Any>) {
    companion object {
        fun of(vararg args: Any): TextArgs = TextArgs(args.toList())
    }
}

object HighlightedText {
    private val slot = Regex("%(\\d+)?\\$?[sd]")

    fun build(text: String, color: Color, highlightColor: Color): HighlightedTemplate =
        HighlightedTemplate(text, color, highlightColor)

    /** Fills the slots; a text with no slot gets the arguments appended, each after a space. */
    fun annotate(template: HighlightedTemplate, args: TextArgs): AnnotatedString = buildAnnotatedString {
        val plain = SpanStyle(color = template.color)
        val highlight = SpanStyle(color = template.highlightColor)
        var last = 0
        var next = 0
        val slots = slot.findAll(template.text).toList()
        for (match in slots) {
            withStyle(plain) { append(template.text.substring(last, match.range.first)) }
            val index = match.groupValues[1].toIntOrNull()?.minus(1) ?: next++
            withStyle(highlight) { append(args.values.getOrNull(index)?.toString().orEmpty()) }
            last = match.range.last + 1
        }
        withStyle(plain) { append(template.text.substring(last)) }
        if (slots.isEmpty()) {
            args.values.forEach { withStyle(highlight) { append(" " + it.toString()) } }
        }
    }

    @Composable
    fun draw(modifier: Modifier = Modifier, text: HighlightedTemplate, args: TextArgs) {
        Text(text = annotate(text, args), modifier = modifier, style = BaseTextStyle)
    }
}
