/*
 * Holds the check-mark content that CheckIcon passes to AnimatedVisibility.
 */
package app.avatar5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon

/**
 * As an object, it builds the lambda once and shares it across all CheckIcon calls.
 */
internal object CheckIconCache {
    /**
     * Its receiver type matches AnimatedVisibility's content parameter, and the body does not use
     * the scope.
     */
    val animatedCheckContent: @Composable AnimatedVisibilityScope.() -> Unit =
        @Composable {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxSize(0.7f) makes the icon 70% of the 20dp fill, which is 14dp, and the
                // Box centers it.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.7f),
                    tint = Color.White
                )
            }
        }
}
