// Stands in for Compose animation's AnimatedContent under a readable name (y.AnimatedContentHost, as tutorial's
// TutorialScreen calls it); hands on to androidx.compose.animation.AnimatedContent.
package y

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <S> AnimatedContentHost(targetState: S, modifier: Modifier = Modifier, content: @Composable AnimatedContentScope.(S) -> Unit) =
    AnimatedContent(targetState = targetState, modifier = modifier, label = "AnimatedContentHost", content = content)
