/*
 * Renders the list of upcoming games for betting and connects it to AvailableGamesViewModel.
 * AvailableGamesRoute collects the view model's UI state, owns the list scroll state and turns
 * callbacks into view-model calls. It then hands everything to AvailableGamesContent, which only
 * reads state and forwards events. Content shows either an empty state or the game list, overlays
 * a bottom banner, and shows error or warning dialogs driven by nullable state fields. Whenever
 * the last visible list item changes, the route looks up the game before it and reports it to the
 * view model.
 */
package app.games.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.games.daily.AvailableGamesViewModel
import com.selmenix.social.R as SocialR
import com.selmenix.squad.R
import club.zenvinex.BetLimit
import app.brateno.BetEvent
import app.brateno.BeteableGameUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AvailableGamesScreen {
    @Composable
    fun AvailableGamesContent(
        modifier: Modifier = Modifier,
        state: BeteableGameUiState,
        listState: LazyListState,
        onBoostClick: () -> Unit = {},
        onDismissClick: () -> Unit = {},
        onRetryClick: () -> Unit = {},
        onTitleChange: (String) -> Unit = {},
        onSubtitleChange: (String) -> Unit = {},
        onMessageChange: (String) -> Unit = {},
        onGameInfoChange: (BetLimit) -> Unit = {},
        onConfirmClick: () -> Unit = {}
    ) {
        // The Box stacks the banner and dialogs over whichever body is shown; the empty view is
        // centered and the list fills the box.
        Box(modifier = modifier) {
            if (state.showEmptyView) {
                EmptyState(
                    modifier = Modifier.align(Alignment.Center),
                    title = stringResource(R.string.games_upcoming_empty_title),
                    subtitle = stringResource(R.string.games_upcoming_empty_subtitle),
                    btnTitle = stringResource(R.string.games_upcoming_empty_button),
                    onClick = onConfirmClick
                )
            } else {
                GameListPanel(
                    modifier = Modifier.fillMaxSize(),
                    listState = listState,
                    games = state.games,
                    showBottomBanner = state.bottomBannerState != null,
                    onGameSelect = onGameInfoChange,
                    onTitleChange = onTitleChange,
                    onSubtitleChange = onSubtitleChange,
                    onMessageChange = onMessageChange,
                    lockedIndex = state.lockedIndex
                )
            }

            // The banner is composed on both branches, and floatingViewVisible decides whether it
            // shows. A non-null bottomBannerState is also reported to the list as
            // showBottomBanner. In the route, the banner action confirms bets and its close
            // callback is an empty lambda.
            AnimatedPayload(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomCenter),
                payload = state.bottomBannerState,
                onAction = onRetryClick,
                visible = state.floatingViewVisible,
                onClose = onBoostClick
            )

            // Each dialog checks its own state field, so if more than one is non-null they are all
            // composed at once, and every dismissal goes to onDismissClick. This field holds a
            // string resource id that is shown as the message.
            if (state.showBetNotPossibleDialog != null) {
                AlertDialog(
                    onConfirm = onDismissClick,
                    onDismissRequest = onDismissClick,
                    confirmText = stringResource(SocialR.string.common_close),
                    title = stringResource(R.string.common_error_title),
                    text = stringResource(state.showBetNotPossibleDialog)
                )
            }

            // The warning passes its state value as the format argument of the remaining-coins
            // message. OK goes to onRetryClick, which in the route confirms the bets, and Close
            // dismisses.
            if (state.showBetSelmeNixWarnigDialogState != null) {
                AlertDialog(
                    dismissText = stringResource(SocialR.string.common_close),
                    onDismiss = onDismissClick,
                    onConfirm = onRetryClick,
                    onDismissRequest = onDismissClick,
                    confirmText = stringResource(SocialR.string.common_ok),
                    title = stringResource(R.string.common_error_title),
                    text = stringResource(
                        R.string.bet_confirmation_remaining_coins_message,
                        state.showBetSelmeNixWarnigDialogState
                    )
                )
            }
            // This generic error dialog has only a close button and uses the resource id as its
            // text.
            state.errorInfoResId?.let {
                AlertDialog(
                    confirmText = stringResource(SocialR.string.common_close),
                    onConfirm = onDismissClick,
                    onDismissRequest = onDismissClick,
                    title = stringResource(R.string.common_error_title),
                    text = stringResource(it)
                )
            }
        }
    }

    /**
     * Builds the view model by default and calls BindLifecycle on it; callers may pass their own
     * instance instead.
     */
    @Composable
    fun AvailableGamesRoute(
        onTitleChange: (String) -> Unit = {},
        onSubtitleChange: (String) -> Unit = {},
        viewModel: AvailableGamesViewModel = viewModel<AvailableGamesViewModel>().also { it.BindLifecycle() },
        onBoostClick: () -> Unit = {},
        onGameInfoChange: (BetLimit) -> Unit = {}
    ) {
        // collectAsState recomposes on each new state. The effect below reads uiStateFlow.value
        // directly, so it sees the games current at the moment it runs.
        val state by viewModel.uiStateFlow.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val listState = rememberLazyListState()

// Escolta els esdeveniments del ViewModel
        viewModel.onStart { it == BetEvent.OnBetPlaced }

// Detectar el último item visible
        val lockedIndex by remember {
            // derivedStateOf only changes when the last visible index changes, so scrolling that
            // keeps the same last item does not restart the effect. The value is null when nothing
            // is laid out. This local index is separate from the state.lockedIndex passed to the
            // list.
            derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        }
        LaunchedEffect(lockedIndex) {
            val idx = lockedIndex ?: return@LaunchedEffect
            // The lookup reads the item before the last visible one. For example, last visible
            // index 5 reads games[4]. Index 0 gives getOrNull(-1), which is null, and an index
            // past the end is also null, so nothing is reported in either case.
            val lastItem = viewModel.uiStateFlow.value.games.getOrNull(idx - 1)
            when(lastItem){
                is GameItem -> {
                    // The call is launched in viewModelScope on the main dispatcher instead of the
                    // effect's scope, so it is not cancelled when lockedIndex changes again or the
                    // screen leaves composition.
                    viewModel.viewModelScope.launch (Dispatchers.Main) {
                        viewModel.onGameSelected(lastItem.regionGameId)
                    }
                }
                else ->{
                    //nothing
                }
            }

        }

        // The empty-state button triggers the route's onBoostClick. Subtitle changes from the list
        // call showBoostView, message changes go to the route's onSubtitleChange, and the banner's
        // close callback does nothing.
        AvailableGamesContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            listState = listState,
            onBoostClick = {},
            onDismissClick = { viewModel.dismissDialog() },
            onRetryClick = { viewModel.confirmBets() },
            onTitleChange = onTitleChange,
            onSubtitleChange = { viewModel.showBoostView(it) },
            onMessageChange = onSubtitleChange,
            onGameInfoChange = onGameInfoChange,
            onConfirmClick = onBoostClick
        )
    }
}
