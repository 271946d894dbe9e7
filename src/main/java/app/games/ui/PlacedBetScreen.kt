/*
 * Shows the placed-bet screen by reading the view model's UI state and filling the screen with one
 * of two views. If the state asks for a placeholder, an empty state appears whose button calls
 * onBack; otherwise the game list panel appears. Navigation requests from list items go to
 * onItemClick.
 */
package app.games.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.games.daily.PlacedBetScreenViewModel
import com.selmenix.squad.R
import navigation.Destination

/**
 * When the caller gives no model, the default expression runs on each composition of this
 * function, and each run calls BindLifecycle on the scoped view model.
 */
@Composable
fun PlacedBetScreen(
    model: PlacedBetScreenViewModel = viewModel<PlacedBetScreenViewModel>().also { it.BindLifecycle() },
    onBack: () -> Unit = {},
    onItemClick: (Destination) -> Unit = {},
) {
    // State is collected only while the lifecycle is at least STARTED.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    // The scroll state lives at this level, so it stays the same while the screen switches between
    // the placeholder and the list.
    val listState = rememberLazyListState()

    Box(modifier = Modifier.fillMaxSize()) {
        if (uiState.showPlaceholder) {
            EmptyState(
                modifier = Modifier.align(Alignment.Center),
                title = stringResource(R.string.games_played_empty_title),
                subtitle = stringResource(R.string.games_played_empty_subtitle),
                btnTitle = stringResource(R.string.games_played_empty_button),
                onClick = onBack,
            )
        } else {
            // The games list is handed over unchanged, and item clicks are forwarded to the
            // caller.
            GameListPanel(
                modifier = Modifier.fillMaxSize(),
                listState = listState,
                games = uiState.games,
                false,
                onItemClick = onItemClick,
            )
        }
    }
}
