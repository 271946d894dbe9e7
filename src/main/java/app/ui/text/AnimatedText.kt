package app.ui.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A text that cross-fades to each new value it is given. */
@Composable
fun AnimatedText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    AnimatedContent(targetState = text, modifier = modifier, label = "animated_text") { value ->
        Text(text = value, style = style)
    }
}
