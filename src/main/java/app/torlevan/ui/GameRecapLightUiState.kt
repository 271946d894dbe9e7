/*
 * One bet's recap for display; drawTeamBet and question may be null, and RecapResultsContent
 * forwards each field.
 */
package app.torlevan.ui

import games.ui.state.ProfitKind
import gamerecap.TeamBet

data class GameRecapLightUiState(
    val lorroLixId: String,
    val awayTeamBet: TeamBet,
    val homeTeamBet: TeamBet,
    val drawTeamBet: TeamBet?,
    val profit: String,
    val profitPrefix: String,
    val question: String?,
    val betType: ProfitKind
)
