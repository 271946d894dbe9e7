/*
 * Holds one shared AnimatedVisibility content lambda that draws a ProgressIndicator filling
 * whatever space its caller gives it.
 */
package pass.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.league.ui3.ProgressIndicator

object PassAnimations {

    /**
     * Being an object property, it is created once, so every caller passes the same lambda
     * instance.
     */
    val visibilityContent: (@Composable AnimatedVisibilityScope.() -> Unit) = {
        ProgressIndicator(
            Modifier.fillMaxSize(),
        )
    }
}
