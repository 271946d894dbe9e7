/*
 * Keeps one shared BoxScope composable lambda that emits no UI.
 */
package app.bet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object FallbackContentCache {
    val fallbackContent: @Composable BoxScope.() -> Unit = {}
}
