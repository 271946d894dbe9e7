/*
 * Loads the selected division: it sets the season filter to the division id, looks the division up
 * across every league in the model, logs a claim event and sends a reward-opening effect when the
 * fetched gift items are non-empty. After a 500 ms pause it starts DivisionLoadingFinisher in the
 * view model's scope and clears the filter.
 */
package app.league.divisions

import androidx.lifecycle.viewModelScope
import app.league.actions.ClaimLeagueReward
import app.logging.Analytics
import app.rewards7.RewardsUiMapper
import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.squad.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DivisionSelectionLoader(
    private val model: LeagueDivisionsPageViewModel,
    private val divisionId: String
) {
    suspend fun load() {
        model.seasonFilter.value = divisionId
        val leagues = model.leagues.value
        val division = leagues?.flatMap { it.divisions }?.firstOrNull { it.division.id == divisionId }

        // Without a matching division the delay, follow-up launch and filter reset still run
        if (division != null) {
            Analytics.trackEvent(ClaimLeagueReward(divisionId = divisionId))

            val rewards = model.leagueManager.fetchLeagueItems(division.gifts)
            if (rewards.isNotEmpty()) {
                val uiState: RewardsUiState =
                    RewardsUiMapper.buildRewardsState(model.appContext.getString(R.string.shop_cards_recap_title), rewards)
                model.sendEffect(DivisionsEvent.ShowOpeningReward(uiState))
            }
        }

        delay(500)
        // The finisher runs in its own coroutine on the default dispatcher, so load resets the
        // filter without waiting for the finisher to complete.
        model.viewModelScope.launch(Dispatchers.Default) {
            DivisionLoadingFinisher(model).finish()
        }

        model.seasonFilter.value = null
    }
}
