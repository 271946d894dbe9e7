package app.profile.recap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list item that shows StatisticsSection below a 25dp gap. Share-stats visibility comes from
 * state.showShareStats.
 */
private class TabRowItem(
    private val onTabSelected: (Int) -> Unit,
    private val state: ProfileStatsUiState
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun LazyItemScope.invoke() {
        Column(
            Modifier
        ) {
            SpacerHeight(height = 25.dp)
            StatisticsSection(
                onTabSelected = onTabSelected,
                showShareStats = state.showShareStats
            )
        }
    }

}
