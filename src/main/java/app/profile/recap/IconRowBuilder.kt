/*
 * Fills a lazy row with one icon item per trophy, passing the spacing value on as each icon's side
 * length.
 */
package app.profile.recap

import app.profile.stats.ProfileStatsUiState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp

internal class IconRowBuilder(private val state: ProfileStatsUiState, private val spacing: Dp) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = state.trophies.size,
            itemContent = { IconItemContent(spacing, state)(this, it) }
        )
    }

}
