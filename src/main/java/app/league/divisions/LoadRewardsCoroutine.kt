package app.league.divisions

import league.model.LeagueDetailsDivisions
import league.sync.LeagueSync

/**
 * Loads the divisions of one league; null when the fetch fails.
 */
class LoadRewardsCoroutine(
    private val leagueManager: LeagueSync,
    private val leagueId: String,
) {
    suspend operator fun invoke(): LeagueDetailsDivisions? = leagueManager.fetchLeagueById(leagueId).getOrNull()
}
