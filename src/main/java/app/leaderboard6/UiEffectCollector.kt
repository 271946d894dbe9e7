/*
 * Turns the view model's UI effects into screen actions: collect() feeds each effect from
 * uiEffectFlow to a private FlowCollector. ShowPublicProfile calls the supplied profile callback
 * with the public id. SelectRewardsTab moves the shared selected tab index to the rewards tab. Any
 * other effect is ignored.
 */
package app.leaderboard6

import androidx.compose.runtime.MutableIntState
import android.content.Context
import challenge.leaderboard.ChallengeNavEvent
import challenge.leaderboard.LeaderboardDetailViewModel
import challenge.leaderboard.LeaderboardTab
import kotlinx.coroutines.flow.FlowCollector
import app.ui.spanned.orZero as orDefault

internal class UiEffectCollector(
    private val viewModel: LeaderboardDetailViewModel,
    private val onShowPublicProfile: (String) -> Unit,
    private val rewardNames: List<String>,
    private val context: Context,
    private val selectedTabIndex: MutableIntState,
) {
    /**
     * Suspends while the flow keeps emitting; cancelling the calling coroutine stops collection.
     */
    suspend fun collect() {
        viewModel.uiEffectFlow.collect(effectCollector)
    }

    private val effectCollector: RewardsEffectCollector =
        RewardsEffectCollector(onShowPublicProfile, rewardNames, context, selectedTabIndex)

    private class RewardsEffectCollector(
        private val onShowPublicProfile: (String) -> Unit,
        private val rewardNames: List<String>,
        private val context: Context,
        private val selectedTabIndex: MutableIntState,
    ) : FlowCollector<ChallengeNavEvent> {
        override suspend fun emit(value: ChallengeNavEvent) {
            when (value) {
                is ChallengeNavEvent.ShowPublicProfile -> {
                    onShowPublicProfile(value.publicId)
                }

                ChallengeNavEvent.SelectRewardsTab -> {
                    // Finds the rewards tab by comparing each name with the localized rewards
                    // title. For example, names [Global, Friends, Rewards] give index 2, and no
                    // match gives -1.
                    val index = rewardNames.indexOfFirst { it == context.getString(LeaderboardTab.REWARDS.titleRes) }
                    // A missing rewards tab is passed on as null
                    selectedTabIndex.intValue = index.takeIf { it >= 0 }.orDefault()
                }

                else -> {}
            }
        }
    }
}
