/*
 * Holds a shared composable lambda, scoped to AnimatedVisibilityScope, that draws a 16 dp white
 * circular progress indicator for use as animated visibility content.
 */
package app.branodor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.graphics.Color

internal class AnimatedIconHolder {
    companion object {
        val animatedIconVisibility: @Composable AnimatedVisibilityScope.() -> Unit = {
            CircularProgressIndicator(Modifier.size(16.dp), Color.White)
        }
    }
}
