/*
 * Drives the league divisions screen. The route gets its view model from the current
 * ViewModelStoreOwner and collects its UI state. It handles one-off events by scrolling the list,
 * forwarding rewards or ranking navigation, or holding data for a rewards sheet. The visible items
 * of that same list state flow back to the view model through IndexedItemFlow and
 * MetaDataCollector. The content stacks the list and a loading placeholder, which swap on
 * isLoading, with a bottom stats card and a scroll button whose arrow follows
 * state.scrollDirection. One remembered LazyListState is shared by all of these, so event scrolls
 * and visible-item reports refer to the same list.
 */
package app.league.divisions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.banner.PlayerStatsCard
import app.games.ui2.showSheet
import com.selmenix.squad.R
import divisions.DivisionRewards
import league.ui2.DivisionSheetRewardsUi
import app.lifecycle.collectWithLifecycle
import app.modifiers.scaleClickable
import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel
import com.selmenix.libraries.navigation.domain.RewardsUiState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

// ---------- Divisions Screen ----------

@Composable
fun LeagueDivisionsContent(
    modifier: Modifier,
    state: LeagueDivisionsPageState,
    listState: LazyListState,
    onSelect: (String) -> Unit = {},
    onDismiss: (String) -> Unit = {},
    onScrollClick: () -> Unit = {},
    onBannerClick: () -> Unit
) {
    // The Box and the LazyColumn share listFooterColor, so any area the list does not fill matches
    // it. Children draw in order, so the card and the button sit on top of the list.
    Box(
        modifier = modifier
            .background(state.listFooterColor)
    ) {
        // The list and the loading placeholder depend on opposite values of isLoading, so during a
        // change both can be fading at once.
        AnimatedVisibility(
            visible = !state.isLoading,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            DivisionsTabContent(
                modifier = Modifier.fillMaxSize(),
                state = state,
                listState = listState,
                onSelect = onSelect,
                onDismiss = onDismiss
            )
        }
        AnimatedVisibility(
            visible = state.isLoading,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp),
            ) {
            }

        }
        // Pinned at the bottom center, above the navigation bar inset plus 28dp, and drawn over
        // the list rows.
        PlayerStatsCard.show(
            state = state.bannerUi,
            modifier = Modifier
                .fillMaxWidth()
                .scaleClickable(onClick = onBannerClick)
                .padding(horizontal = 16.dp)
                .padding(bottom = 28.dp)
                .navigationBarsPadding()
                .align(Alignment.BottomCenter),
            onClick = onBannerClick
        )
        // offset only moves where the 40dp box is drawn, here 16dp in from the end and 112dp up,
        // so it sits above the stats card. Layout is not affected.
        ScrollToDivisionButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = (-16).dp, y = (-112).dp),
            scrollDirection = state.scrollDirection,
            onClick = onScrollClick
        )
    }
}

@Composable
fun LeagueDivisionsRoute(
    onRewards: (RewardsUiState) -> Unit = {},
    onOpenLeagueRanking: (leagueId: String) -> Unit
) {
    // Throws if there is no owner, so this route must be composed inside something that provides a
    // ViewModelStoreOwner.
    val vmOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel : LeagueDivisionsPageViewModel = hiltViewModel(viewModelStoreOwner = vmOwner)
    viewModel.BindLifecycle()
    val state by viewModel.uiStateFlow.collectAsState()
    // Remembered across recompositions and shared with the content, the scroll events and the
    // visible-item effect below.
    val listState = rememberLazyListState()
    // While this holds a value the rewards sheet is composed. It is set by ShowRewardBottomSheet
    // and cleared when the sheet is dismissed.
    var rewardsSheetRewardsUi by remember {
        mutableStateOf<DivisionSheetRewardsUi?>(null)
    }
    // scrollToItem suspends, so events launch it in this scope. The scope is cancelled when the
    // route leaves composition.
    val scope = rememberCoroutineScope()
    viewModel.collectWithLifecycle { action ->
        when (action) {
            is DivisionsEvent.ScrollTo -> {
                scope.launch {
                    // Jumps to the position without animation. The index is an absolute list
                    // index, the same kind IndexedItemFlowCollector reports.
                    listState.scrollToItem(action.index)
                }
            }

            is DivisionsEvent.ShowOpeningReward -> {
                onRewards(action.rewards)
            }

            is DivisionsEvent.ShowRewardBottomSheet -> {
                // Setting this causes a recomposition that shows the sheet. A later event replaces
                // the data of a sheet that is already open.
                rewardsSheetRewardsUi = action.state
            }
            is DivisionsEvent.OpenLeagueRanking -> onOpenLeagueRanking(action.leagueId)

            is DivisionsEvent.InitScrollTo -> {
                scope.launch {
                    // Handled the same way as ScrollTo, but uses startIndex.
                    listState.scrollToItem(action.startIndex)
                }
            }

        }
    }

    // Reports the visible division items to the view model while the list scrolls.
    LaunchedEffect(listState) {
        // snapshotFlow emits again whenever a layout change alters visibleItemsInfo.
        // distinctUntilChanged runs after the filtering and compares lists with equals, so a
        // layout change that leaves the division entries equal is not reported again. The effect
        // is keyed on listState and restarts only if that instance changes.
        IndexedItemFlow(snapshotFlow { listState.layoutInfo.visibleItemsInfo })
            .distinctUntilChanged()
            .collect(MetaDataCollector(viewModel))
    }

    // Each UI callback maps to one view model call: onSelect calls onRewardClick, onDismiss calls
    // onClaimStepClick, and both receive the division id.
    LeagueDivisionsContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        listState = listState,
        onSelect = { divisionId ->
            viewModel.onRewardClick(divisionId = divisionId)
        },
        onDismiss = { divisionId ->
            viewModel.onClaimStepClick(divisionId = divisionId)
        },
        onScrollClick = {
            viewModel.onScrollClick()
        },
        onBannerClick = { viewModel.onLeagueBannerCLick() }
    )

    rewardsSheetRewardsUi?.let {
        val header = it.header
        // content is null when the sheet data has no header. Otherwise it draws DivisionRewards at
        // 70% of the sheet width above the rewards.
        showSheet(
            state = it.rewards,
            content = if (header != null) {
                {
                    DivisionRewards(
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .padding(bottom = 24.dp),
                        state = header,
                    )
                }
            } else null,
            onDismiss = { rewardsSheetRewardsUi = null }
        )
    }
}

@Composable
fun ScrollToDivisionButton(
    modifier: Modifier = Modifier,
    scrollDirection: ScrollDirection?,
    onClick: () -> Unit = {}
) {
    // Fades between arrow states over 400ms. A null direction draws nothing, which hides the
    // button while its 40dp box remains.
    Crossfade(
        targetState = scrollDirection,
        modifier = modifier.size(40.dp),
        animationSpec = tween(durationMillis = 400),
        label = "ScrollToDivisionItem"
    ) { direction ->
        val button: @Composable (Boolean) -> Unit = { isUp ->
            // The arrow points down when rotated as expanded.
            ClickableIconButton(expanded = !isUp, onClick = onClick)
        }
        // UP gives isUp = true, so expanded = false and the arrow is not rotated. DOWN gives
        // expanded = true, which per the comment above points the arrow down.
        when (direction) {
            ScrollDirection.UP -> button(true)
            ScrollDirection.DOWN -> button(false)
            else -> {}
        }
    }
}

/* ---------- List Content ---------- */
@Composable
fun DivisionsTabContent(
    modifier: Modifier,
    state: LeagueDivisionsPageState,
    listState: LazyListState,
    onSelect: (leagueId: String) -> Unit = {},
    onDismiss: (leagueId: String) -> Unit = {},
) {
    // The bottom content padding is the navigation bar inset plus 24dp, so the last row can scroll
    // clear of the bar.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(state.listFooterColor),
        state = listState,
        contentPadding = PaddingValues(
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 24.dp
        ),
    ) {
        // LazyListBuilder returns a builder that is applied to this LazyListScope to add the rows.
        // Its last argument is passed as 0f.
        LazyListBuilder(state, onSelect, onDismiss, 0f)(this)
    }
}
