/*
 * Fetches leagues through the view model's league manager and stores them only on success, so a
 * failure leaves leagues unchanged.
 */
package app.league.divisions

import com.selmenix.feature.league.core.ui.divisions.LeagueDivisionsPageViewModel

suspend fun LeagueDivisionsPageViewModel.DivisionsCollector() {
    leagueManager.fetchLeagues()
        .onSuccess { leagues ->
            this.leagues.value = leagues
        }
}
