/*
 * Runs one reward claim for a RewardsViewModel: it sets showState to true, logs an analytics event
 * for each claimable division, and fetches league items for all their gifts together. It then
 * either sends a Claim effect with the mapped rewards, or publishes DefaultLeagueDivisionListener
 * when the list is empty. After a 500 ms wait it resets showState and sends Dismiss on both paths.
 */
package app.competition.ui

import app.league.actions.ClaimLeagueReward
import app.logging.Analytics
import app.rewards7.RewardsUiMapper
import com.selmenix.squad.R
import kotlinx.coroutines.delay

class ClaimRewardsFlow(private val viewModel: RewardsViewModel) {

    suspend operator fun invoke() {
        // showState is fed into buttonIsLoading when the view model builds its combined UI state.
        viewModel.showState.value = true

        val claimableDivisions = viewModel.leagueDomain.divisions
            .filter { it.toClaimState() == ClaimState.Claimable }
        claimableDivisions.forEach { (division) ->
            Analytics.Tracker.trackEvent(
                ClaimLeagueReward(
                    division.id,
                ),
            )
        }

        val gifts = claimableDivisions.map { it.gifts }.flatten()
        val rewards = viewModel.leagueManager.fetchLeagueItems(gifts)

        if (rewards.isNotEmpty()) {
            val state = app.rewards7.RewardsUiMapper.buildRewardsState(
                title = viewModel.appContext.getString(com.selmenix.squad.R.string.shop_cards_recap_title),
                rewards = rewards,
            )
            viewModel.sendEffect(RewardsAction.Claim(state))
        } else {
            // When nothing comes back, DefaultLeagueDivisionListener (no rewards) is published instead of a Claim effect.
            viewModel.startingStepsScheduler.publish(DefaultLeagueDivisionListener)
        }

        kotlinx.coroutines.delay(500)
        viewModel.showState.value = false
        viewModel.sendEffect(RewardsAction.Dismiss)
    }
}
