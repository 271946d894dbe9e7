package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The outlined, shrink-to-fit headline of app.animation2 in the form the reward onboarding calls:
 * in underline mode the line keeps [underlineHeight] dp of room below the text.
 */
@Composable
fun PaddedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    underlineHeight: Int = 0,
    updateHeightInUnderlineMode: Boolean = false,
) {
    Column(modifier) {
        app.animation2.PaddedText(text = text, style = style, maxLines = maxLines, color = style.color)
        if (updateHeightInUnderlineMode) Spacer(Modifier.height(underlineHeight.dp))
    }
}
