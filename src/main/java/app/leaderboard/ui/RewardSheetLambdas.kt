/*
 * Holds shared composable lambdas: two that draw nothing and one lazy-list item that draws only a
 * 100-unit horizontal spacer.
 */
package app.leaderboard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.autosize.SpacerWidth

/**
 * Composable lambda singletons.
 */
object RewardSheetLambdas {
    val emptyComposable: @Composable (() -> Unit) = {}
    val blankComposable: @Composable (() -> Unit) = {}
    val placeholderItem: @Composable (LazyItemScope.() -> Unit) = {
        SpacerWidth(width = 100)
    }
}
