/*
 * A composable that emits nothing; StyleHolder exposes it as the placeholder.
 */
package app.games.status

import androidx.compose.runtime.Composable

internal val EmptyBarContent: @Composable () -> Unit = {}
