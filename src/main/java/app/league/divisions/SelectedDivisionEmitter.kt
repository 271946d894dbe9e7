/*
 * Opens the league ranking for the view model's current division filter by sending an effect; a
 * null filter sends nothing.
 */
package app.league.divisions

import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel

class SelectedDivisionEmitter(private val viewModel: LeagueDivisionsPageViewModel) {
    suspend fun emit() {
        val divisionId = viewModel.divisionFilter.value ?: return
        viewModel.sendEffect(DivisionsEvent.OpenLeagueRanking(divisionId))
    }
}
