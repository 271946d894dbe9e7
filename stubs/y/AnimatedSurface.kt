// Stands in for Compose animation's AnimatedVisibility under a readable name (AnimatedSurface.animateVisibility), its
// content handed in as the compiled lambda (scope, composer, changed).
package y

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object AnimatedSurface {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun animateVisibility(
        visible: Boolean, fadeInTransition: EnterTransition, fadeOutTransition: ExitTransition, modifier: Modifier,
        content: (AnimatedVisibilityScope, Composer, Int) -> Unit,
    ) = AnimatedVisibility(
        visible, modifier, fadeInTransition, fadeOutTransition, content = content as @Composable AnimatedVisibilityScope.() -> Unit
    )
}
