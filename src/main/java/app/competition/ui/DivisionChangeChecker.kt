package app.competition.ui

import account.sync.UserSync
import endperiod.EndPeriodPrefs
import league.cache.LeagueDataSource
import league.model.LeagueDetailsDivisions

class DivisionChangeChecker(
    val sharedPrefs: EndPeriodPrefs,
    val leagueApiClient: LeagueDataSource,
    val userManager: UserSync,
) {
    /**
     * Returns the competition only when the user's current division sits earlier in its division
     * list than the division last displayed. Otherwise it returns null.
     */
    suspend fun checkDivisionChange(): LeagueDetailsDivisions? {
        val currentLeague = userManager.getUser()
            .periodCompetitionLeague ?: return null

        val leagueId = currentLeague.league?.id ?: return null

        val currentDivisionId = userManager.getUser()
            .periodCompetitionLeague?.division?.id ?: return null

        val prefs = sharedPrefs.prefs

        val previousDivisionId = prefs.getString("last_division_id_change_displayed", null)
        if (previousDivisionId == null) {
            // First access: initialize the saved division and don't show change dialog.
            prefs.edit().putString("last_division_id_change_displayed", currentDivisionId).apply()
            return null
        }

        if (previousDivisionId == currentDivisionId) {
            return null
        }

        // Update to avoid repeating for same division.
        prefs.edit().putString("last_division_id_change_displayed", currentDivisionId).apply()

        val competitionResponse = leagueApiClient.fetchCompetition(leagueId).getOrNull()
        val leagueCompetition = competitionResponse
            ?: return null // If fetch fails, silently exit without showing dialog.

        val newDivisionIndex = leagueCompetition.divisions
            .indexOfFirst { it.division.id == currentDivisionId }
        val previousDivisionIndex = leagueCompetition.divisions
            .indexOfFirst { it.division.id == previousDivisionId }

        // indexOfFirst gives -1 when an id is missing. For example, previous at 3 and new at 1
        // returns the league, while a missing new id (-1) returns null.
        return if (newDivisionIndex >= 0 && newDivisionIndex < previousDivisionIndex) {
            leagueCompetition
        } else {
            null
        }
    }
}
