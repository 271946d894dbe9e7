/*
 * Lazy-list item that calls drawStatistics 25 dp below the previous item, forwarding the
 * tab-selection callback and the state's showShareStats flag as showShare.
 */
package app.profile.recap

import app.profile.stats.ProfileStatsUiState
import ui.autosize.SpacerHeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TabRowItem(
    private val onTabSelected: (Int) -> Unit,
    private val state: ProfileStatsUiState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            Modifier
        ) {
            SpacerHeight(height = 25.dp)
            // Only showShareStats is read from the state; any index drawStatistics reports goes to
            // onTabSelected unchanged.
            drawStatistics(
                onSelected = onTabSelected,
                showShare = state.showShareStats
            )
        }
    }

}
