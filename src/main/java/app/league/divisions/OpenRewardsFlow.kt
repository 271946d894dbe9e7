/*
 * Runs the reward claim for one division. It first marks the division as opening, then looks it up
 * in the loaded details. If the division is found, it logs the claim and sends a reward event when
 * the rewards map to at least one card. Whether or not the division is found, it waits half a
 * second, starts a background reload of the divisions and then clears the opening marker.
 */
package app.league.divisions

import androidx.lifecycle.viewModelScope
import app.league.actions.ClaimLeagueReward
import app.logging.Analytics
import app.rewards7.RewardsUiMapper
import com.selmenix.squad.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun openRewardsFlow(owner: LeagueViewModel, divisionId: String) {
    owner.openingDivisionId.emit(divisionId)
    val division = owner.details.value?.divisions?.firstOrNull { it.info.id == divisionId }
    if (division != null) {
        Analytics.track(ClaimLeagueReward(divisionId))
        val cards = owner.leagueRepository.getRewardCards(division.rewards)
        if (cards.isNotEmpty()) {
            val title = owner.appContext.getString(R.string.shop_cards_recap_title)
            val state = RewardsUiMapper.buildRewardsState(title, cards)
            owner.sendUiEffect(RewardsUiEvent.ShowOpeningReward(state))
        }
    }
    delay(500L)
    // Reload the divisions so the claimed reward is reflected
    owner.viewModelScope.launch(q70.a1_2.a) {
        owner.leagueRepository.getDivisions(owner.leagueId).onSuccess { owner.details.value = it }
    }
    // The marker is cleared straight after the reload is launched, without waiting for the new
    // data.
    owner.openingDivisionId.emit(null)
}
