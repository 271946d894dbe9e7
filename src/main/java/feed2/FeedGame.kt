/*
 * Describes one game in the feed: its event, both teams, the three odds, the bet, and an optional
 * result, scores and detail.
 */
package feed2

import org.threeten.bp.LocalDateTime as DateTime
import app.inputs.GameResult

/**
 * The draw odd, result, scores and detail are nullable and may be absent; the bet and both teams
 * are always required.
 */
data class FeedGame(
    val id: String,
    val date: DateTime,
    val event: FeedEvent,
    val result: GameResult?,
    val homeOdd: Double,
    val awayOdd: Double,
    val drawOdd: Double?,
    val homeScore: Int?,
    val awayScore: Int?,
    val detail: String?,
    val bet: FeedBet,
    val homeTeam: FeedGameTeam,
    val awayTeam: FeedGameTeam,
)
