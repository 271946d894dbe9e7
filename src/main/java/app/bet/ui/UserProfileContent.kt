/*
 * publicUserInfoScreen creates a CalviVoViewModel for the given user info, collects its UI state
 * and hands it to showMoreSheet, which draws a bet list and an optional bottom sheet. That single
 * state drives the whole layout. A non-null showMoreSheet opens the sheet with
 * showBuyDiamondScreen, betState picks the rows under the today header, and hasBets adds a
 * yesterday header followed by the todayBets rows. User actions go back to the view model as
 * method references, while a Close effect is the only one that reaches the caller through
 * onEffect.
 */
package app.bet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.flowstate.EffectHandler
import app.calvivo.BetState
import app.calvivo.CalviVoViewModel
import app.calvivo.PublicUserState
import app.calvivo.PublicUserUiEffect
import app.games.BetGameModel
import app.theme.LocalAppColors
import app.graphql2.UserInfo
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import dagger.hilt.EntryPoints
import shop.diamond.ui.showBuyDiamondScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMoreSheet(
    modifier: Modifier,
    state: PublicUserState,
    listState: LazyListState,
    onActionClick: () -> Unit,
    onPokeFriend: () -> Unit,
    onBetClick: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // With skipPartiallyExpanded the sheet has no half-open stop: show() goes straight to fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Keyed on showMoreSheet, so the effect restarts each time that value changes and animates the
    // sheet open or closed to match it.
    LaunchedEffect(state.showMoreSheet) {
        if (state.showMoreSheet != null) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    Box(modifier = modifier) {
        // The sheet is composed only while showMoreSheet holds data. Both the scrim or swipe
        // dismissal and the content's own close action call onDismiss.
        if (state.showMoreSheet != null) {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = Color.Transparent,
                contentColor = Color(0xFF6200C5),
                windowInsets = WindowInsets.safeGestures,
                scrimColor = LocalAppColors.current.scrimColor.copy(alpha = 0.5f),
                dragHandle = null,
            ) {
                showBuyDiamondScreen(
                    data = state.showMoreSheet,
                    onClose = onDismiss,
                )
            }
        }

        // The list is composed after the sheet inside the same Box, and it always starts with the
        // today header.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                TodayHeaderItem(state)
            }
            // Each BetState case adds a different number of rows: none for Empty, one for
            // MakingBet and NoBet, and one per game for Games.
            when (val betState = state.betState) {
                BetState.Empty -> {
                    // No bets for today
                }

                BetState.MakingBet -> item {
                    ActionButtonItem(
                        onActionClick,
                    )
                }

                is BetState.NoBet -> item {
                    BetItemContent(state, onPokeFriend)
                }

                is BetState.Games -> {
                    // The smart cast from the when subject gives access to games without a second
                    // check.
                    items(betState.games) { game ->
                        BetItemContent(game, onBetClick)
                    }
                }
            }
            // The yesterday header and its rows appear only when hasBets is true, after whatever
            // the betState case added.
            if (state.hasBets) {
                item {
                    YesterdayItemMain()
                }
                items(state.todayBets) { bet ->
                    BetListItemContent(
                        model = bet,
                        onBetClick = onBetClick,
                    )
                }
            }
        }
    }
}

@Composable
internal fun publicUserInfoScreen(
    modifier: Modifier = Modifier,
    publicUserInfo: UserInfo,
    listState: LazyListState = rememberLazyListState(),
    onActionClick: () -> Unit = {},
    onEffect: () -> Unit = {},
) {
    // The view model comes from the factory in the activity's Hilt entry point, created with
    // publicUserInfo so that it serves this user.
    val viewModel: CalviVoViewModel = composeViewModel { activity ->
        EntryPoints.get(activity, CalviVoEntryPoint::class.java)
            .calviVoViewModelFactory()
            .create(publicUserInfo)
    }

    // Each new value from uiStateFlow recomposes this screen and everything passed into
    // showMoreSheet.
    val state by viewModel.uiStateFlow.collectAsState()

    EffectHandler<PublicUserUiEffect>(
        viewModel,
        remember(onEffect) {
            { uiEffect: PublicUserUiEffect ->
                if (uiEffect is PublicUserUiEffect.Close) {
                    onEffect()
                }
            }
        },
    )

    val games = BetGameModel.emptyList

    // Poke, bet clicks (a String) and sheet dismissal go to the view model, while the action
    // button click goes to the caller's onActionClick.
    showMoreSheet(
        modifier = modifier,
        state = state,
        listState = listState,
        onActionClick = onActionClick,
        onPokeFriend = viewModel::pokeFriend,
        onBetClick = viewModel::onClickShowMore,
        onDismiss = viewModel::dismissShowMore,
    )
}
