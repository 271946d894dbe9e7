/*
 * A composable that lays out one drawLabel row per GameOverviewItemUiState, top to bottom in a
 * Column. Every row receives the same enabled flag.
 */
package app.ui.gift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.betting.ui.GameOverviewItemUiState

@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    items: List<GameOverviewItemUiState>,
    enabled: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index decides isEven, so rows 0, 2 and 4 are even.
        items.forEachIndexed { i, bet ->
            drawLabel(item = bet, enabled = enabled, isEven = i % 2 == 0)
        }
    }
}
