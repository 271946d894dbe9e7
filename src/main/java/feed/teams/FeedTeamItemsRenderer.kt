/*
 * Builds the cell content for a lazy grid of team tiles from a shared screen state.
 */
package feed.teams

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda reads state each time a cell composes, so cells follow new snapshots. index must lie
 * within dataSource, or the lookup throws.
 */
fun itemsRenderer(
    state: State<FeedTeamsState>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->

    val current by state
    val item = current.dataSource[index]
    renderTeamItem(
        modifier = Modifier.padding(4.dp),
        state = item,
        onCheck = OnCheckIgnored.noOpToggle,
        isLoading = current.isLoading
    )
}
