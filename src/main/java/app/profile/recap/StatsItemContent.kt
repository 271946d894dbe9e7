/*
 * Lazy-list item that renders the state's stats in a full-width StatsSection, placed 20 dp below
 * the previous item inside a start-aligned column.
 */
package app.profile.recap

import app.profile.stats.ProfileStatsUiState
import ui.autosize.SpacerHeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StatsItemContent(private val state: ProfileStatsUiState) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            Modifier,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            SpacerHeight(height = 20.dp)
            // Only state.stats is read; other fields of the state do not affect this item.
            StatsSection(
                modifier = Modifier.fillMaxWidth(),
                item = state.stats
            )
        }
    }

}
