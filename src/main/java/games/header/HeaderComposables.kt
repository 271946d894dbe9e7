/*
 * Holds one shared composable lambda that fills its AnimatedVisibility scope with a full-size
 * ProgressIndicator, used as the header dot's content.
 */
package games.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.league.ui3.ProgressIndicator

internal object HeaderComposables {
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicator(
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}
