/*
 * Two shapes of bet card body: a wrapped score card, or one bet with its event, both teams, an
 * optional draw odd, stake, profit, boost flag and chosen result.
 */
package feed.ui2

import app.inputs.GameResult
import app.score.ScoreCardUi
import feed2.FeedTeamUiModel

/**
 * Sealed, so an exhaustive when must handle both Score and Bet.
 */
sealed class BetContent {

    data class Score(val score: ScoreCardUi) : BetContent()

    data class Bet(
        val id: String,
        val eventName: String,
        val eventImage: String,
        val homeTeam: FeedTeamUiModel,
        val drawOdd: String?,
        val awayTeam: FeedTeamUiModel,
        val stake: Long,
        val potentialProfit: Long,
        val useBoost: Boolean,
        val teamSelected: GameResult,
        val question: String?
    ) : BetContent()
}
