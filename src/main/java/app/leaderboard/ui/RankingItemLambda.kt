/*
 * Adapts a plain composable into a LazyItemScope item body that ignores the scope.
 */
package app.leaderboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun RankingItemLambda(
    content: @Composable () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    content()
}
