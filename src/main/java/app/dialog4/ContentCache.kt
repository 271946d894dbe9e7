/*
 * Holds one composable lambda that emits no UI when invoked.
 */
package app.dialog4

import androidx.compose.runtime.Composable

object ContentCache {
    val cachedContent: @Composable () -> Unit = @Composable {  }
}
