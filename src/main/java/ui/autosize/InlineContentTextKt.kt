/*
 * Renders a string followed by a small drawable icon placed inline after it, passing the usual
 * Text styling parameters through unchanged. The icon is a 12sp placeholder. An annotated span
 * tagged with Compose's inline-content tag links the text to the map entry that draws the image.
 */
package ui.autosize

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun InlineContentText(
    text: String,
    @DrawableRes iconId: Int,
    color: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = InlineContentTextEmptyCallback,
    style: TextStyle = LocalTextStyle.current,
) {
    // The key "inlineContent" must match the annotation value pushed below. Text uses that id to
    // find the placeholder. Its sp size scales with the user's font scale.
    val inlineContent = mapOf(
        Pair(
            "inlineContent",
            InlineTextContent(
                Placeholder(
                    width = 12.sp, height = 12.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
                ),
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(painter = painterResource(iconId), contentDescription = null)
            },
        )
    )

    // Built as the text, two spaces of gap, then an "[icon]" span that Text replaces with the
    // placeholder when rendering.
    val annotatedString2 = buildAnnotatedString {
        append(text)
        append("  ")
        // This tag is the one Compose foundation reads for inline content. The value selects the
        // entry in the inlineContent map.
        pushStringAnnotation("androidx.compose.foundation.text.inlineContent", "inlineContent")
        append("[icon]")
        pop()
    }

    // Without the inlineContent map, the annotated span would render as the literal "[icon]" text.
    Text(
        text = annotatedString2,
        color = color,

        letterSpacing = letterSpacing,

        textDecoration = textDecoration,
        textAlign = textAlign,

        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,

        inlineContent = inlineContent,

        onTextLayout = onTextLayout,
        style = style,
    )
}
