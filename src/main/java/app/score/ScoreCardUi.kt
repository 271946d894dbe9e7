/*
 * Bundles a score card's event, question, both teams, result type and profit, all with defaults.
 */
package app.score

data class ScoreCardUi(
    val event: ScoreEventUi = ScoreEventUi(),
    val question: String? = null,
    val homeTeam: ScoreTeamUi = ScoreTeamUi(),
    val awayTeam: ScoreTeamUi = ScoreTeamUi(),
    val resultType: ScoreResultType = ScoreResultType.Default,
    val profit: Long? = null,
)
