/*
 * Describes the four forms a match prompt can take: score-based or odds-based, each with or
 * without question text.
 */
package app.chat.state

import app.chat.TeamLightModel
import app.challenge3.MatchResult2

/**
 * Being sealed, a when over these variants can be checked for exhaustiveness.
 */
sealed class MatchQuestion {
    /**
     * Also carries a MatchResult2 value alongside the score.
     */
    data class ResultQuestion(
        val homeTeam: TeamLightModel,
        val awayTeam: TeamLightModel,
        val homeScore: Int,
        val awayScore: Int,
        val question: String,
        val result: MatchResult2
    ) : MatchQuestion()

    /**
     * Shows only the score, with no question text or result.
     */
    data class ResultDefault(
        val homeTeam: TeamLightModel,
        val awayTeam: TeamLightModel,
        val homeScore: Int,
        val awayScore: Int,
    ) : MatchQuestion()


    /**
     * drawOdd may be null when no draw price is given.
     */
    data class OddDefault(
        val homeTeam: TeamLightModel,
        val awayTeam: TeamLightModel,
        val homeOdd: String,
        val awayOdd: String,
        val drawOdd: String?,
    ) : MatchQuestion()

    /**
     * Unlike OddDefault, this variant has no draw odd.
     */
    data class OddQuestion(
        val homeTeam: TeamLightModel,
        val awayTeam: TeamLightModel,
        val homeOdd: String,
        val awayOdd: String,
        val question: String,
    ) : MatchQuestion()

}
