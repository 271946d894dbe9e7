package app.rewards4

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.locale.QuantityModel
import app.viewmodel.flow.findActivity

/**
 * The rewards tab of a leaderboard: its own view model, keyed by the leaderboard id, and the
 * effects it sends (gift unlock, terms).
 */
@Composable
fun RankingContent(
    leaderboardId: String,
    heightCollapse: Dp,
    onRewardsClick: (List<QuantityModel>) -> Unit,
) {
    // Throws if no activity is current; the factory needs it.
    val activity = findActivity()!!
    val viewModel = viewModel<LeaderboardViewModel>(
        key = "LeaderboardRewards$leaderboardId",
        factory = ComposeViewModelFactory(activity, leaderboardId)
    ).apply { bindLifecycle(LocalLifecycleOwner.current) }
    val state by viewModel.uiStateFlow.collectAsState()

    LaunchedEffect(viewModel) {
        UiEffectCollector(viewModel, activity).collect()
    }

    RankingContent(
        challengeRewardsUiState = state,
        heightCollapse = heightCollapse,
        onRewardsClick = onRewardsClick,
        onTermsClick = remember(viewModel) { OpenTermsFunction(viewModel) },
        onClaimClick = remember(viewModel) { ClaimRewardsFunction(viewModel) },
    )
}

/**
 * Banner, detail text, the reward rows, the terms link when there are terms, and room at the
 * bottom for what covers the list (heightCollapse).
 */
@Composable
fun RankingContent(
    challengeRewardsUiState: ChallengeRewardsUiState,
    heightCollapse: Dp = 0.dp,
    onRewardsClick: (List<QuantityModel>) -> Unit = {},
    onTermsClick: () -> Unit = {},
    onClaimClick: () -> Unit = {},
) {
    val state = challengeRewardsUiState
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item(content = RewardsComposables.spacerSlot)
        item(content = { TermsItemContent(state.challengeRewardBanner, onClaimClick)(this) })
        item(content = RewardsComposables.spacerSlot)
        item(content = { BannerItemContent(state)(this) })
        item(content = RewardsComposables.totalRewardsSlot)
        items(state.rewards.size, itemContent = { RewardsListItemsContent(state, onRewardsClick)(this, it) })
        if (state.showTerms) {
            item(content = { ActionItemContent(onTermsClick)(this) })
        }
        item(content = { SpacerItemContent(heightCollapse.value)(this) })
    }
}
