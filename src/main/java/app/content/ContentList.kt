/*
 * Lays out mixed text and icon items in one vertically centred row. The two wrappers differ only
 * in how text pieces are drawn: plain Material text, or outlined text shifted vertically.
 */
package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation2.OutlinedText
import app.animation2.OutlinedTextStyle

/**
 * Draws items left to right in list order. Text is handed to the caller's content lambda while
 * icons are drawn here, so callers only choose how text looks.
 */
@Composable
fun renderItems(
    modifier: Modifier,
    items: List<ContentItem>,
    content: @Composable (String) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { item ->
            when (item) {
                is ContentItem.Text -> content(item.text)
                is ContentItem.AppIcons -> item.icon.show()
                is ContentItem.ResIcons -> Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(item.size)
                )
            }
        }
    }
}

/**
 * The zero y offset leaves plain text at its laid-out position.
 */
@Composable
fun renderTextItems(modifier: Modifier = Modifier, items: List<ContentItem>, style: TextStyle) {
    renderItems(modifier, items) { text ->
        Text(text, style= style, modifier= Modifier.offset(y = 0.dp))
    }
}


/**
 * Every text piece is moved by offsetY, which by default lifts it 2 dp, while icons in the same
 * row keep their place.
 */
@Composable
fun renderStyledText(modifier: Modifier = Modifier, items: List<ContentItem>, style: OutlinedTextStyle, offsetY: Dp = (-2).dp) {
    renderItems(modifier, items) { text ->
        OutlinedText(modifier = Modifier.offset(y = offsetY), text = text, style = style)
    }
}
