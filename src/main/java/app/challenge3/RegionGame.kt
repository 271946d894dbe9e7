/*
 * Models one scheduled game with its odds, teams, scores, live details and optional bet, using
 * threetenbp LocalDateTime aliased as DateTime for times.
 */
package app.challenge3

import app.sport.mapping.Sport
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate

/**
 * Home and away odds are required, but drawOdd and its fractional text are nullable, so a game may
 * have no draw price.
 */
data class RegionGame(
    val id: String,
    val startDate: DateTime,
    val endResolutionDate: DateTime,
    val day: LocalDate,
    val result: GameStatus?,
    val detail: String?,
    val league: RegionGameLeague?,
    val homeOdd: Double,
    val awayOdd: Double,
    val score: String?,
    val drawOdd: Double?,
    val isLive: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val homeOddFractional: String?,
    val awayOddFractional: String?,
    val drawOddFractional: String?,
    val pubnubLiveChannel: String?,
    val liveCoverage: Boolean,
    val hasAdditionalTime: Boolean?,
    val sport: Sport,
    val endDate: DateTime?,
    val homeTeam: RegionGameTeam,
    val awayTeam: RegionGameTeam,
    val bet: RegionGameBet?,
    val event: RegionGameEvent,
    val position: Int,
    val videoStreamUrl: String?,
    val brandCampaign: RegionGameBrandCampaign?,
    val challenges: List<ChallengeRegionGame>,
    val liveInfos: RegionGameLiveInfos?,
    val hasTormeFen: Boolean,
    val lastPost: RegionGamePost?
) {
    /**
     * Returns a copy with only bet swapped; null clears it and the original stays unchanged.
     */
    internal fun withBet(bet: RegionGameBet?) = copy(bet = bet)
}
