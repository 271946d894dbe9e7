/*
 * Holds one shared composable BoxScope slot that takes a Float and draws nothing.
 */
package app.reward2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object PlaceholderSingletons {
    val placeholderContent: @Composable BoxScope.(Float) -> Unit = {}
}
