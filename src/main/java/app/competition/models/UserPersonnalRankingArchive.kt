/*
 * Snapshot of one ranking on a given day; points, coins, bet counts and the competition league may
 * be absent.
 */
package app.competition.models

import org.threeten.bp.LocalDate
import leaderboard.mapping.RankingType

data class UserPersonnalRankingArchive(
    val rankingId: String,
    val rankingType: RankingType,
    val points: Int?,
    val coins: Int?,
    val betsWon: Int?,
    val betsLost: Int?,
    val rank: Int,
    val day: LocalDate,
    val competitionLeague: CompetitionLeagueArchive?,
)
