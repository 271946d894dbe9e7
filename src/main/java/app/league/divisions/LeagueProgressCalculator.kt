package app.league.divisions

import app.card.ui.nanToZero
import league.model.LeagueDetailsDivisions

/**
 * Calculates league progress as an integer percentage.
 *
 * The value is the percentage of all participants in the leagues ranked at or before the given
 * league (computed from the aggregated user counts), never less than 1. Used by
 * [FooterRowMapper] for the footer row.
 */
object LeagueProgressCalculator {
    /**
     * Example: leagues of 50, 30 and 20 users at ranks 1, 2 and 3 give 80 for rank 2. Equal ranks
     * are all counted, since the list is sorted and takeWhile stops at the first higher rank.
     */
    fun calculateLeagueProgress(
        leagueDomain: LeagueDetailsDivisions,
        allLeagueDomain: List<LeagueDetailsDivisions>,
    ): Int {

        // We first calculate the aggregated user count of every league

        val aggregatedTotalUserCount =
            allLeagueDomain.fold(0) { res, current ->
                res + current.usersCount
            }

        // We then calculate the position / progress of the division

        // First we order the ranks
        val orderedLeaguesByRank = allLeagueDomain.sortedBy { it.rank }

        // Then we determine all the leagues that are above the current division
        // We simply get all the divisions where the rank is below / equals the
        // current division's rank
        val aboveLeagues =
            orderedLeaguesByRank
                .takeWhile { leagueDomain.rank >= it.rank }

        // We then calculate the people above

        val peopleAbove = aboveLeagues.fold(0) { res, current -> res + current.usersCount }

        // nanToZero covers 0/0 when no league has users.
        val percentageAbove = (peopleAbove.toFloat() / aggregatedTotalUserCount.toFloat())
            .nanToZero()

        val percentage = (percentageAbove * 100).coerceIn(0F, 100F).toInt()
        // Truncation can turn a small share into 0, so 0 is reported as 1; the result is always in
        // 1..100. Example: 1 of 300 users gives 0.33, then 0, then 1.
        return percentage.takeIf { it != 0 } ?: 1
    }
}
