/*
 * Holds the collaborators for building a game header. The class body is empty, and
 * getHeaderSummary is taken as a parameter but not stored as a property.
 */
package app.cards.usecases

import app.betting2.CoefCalculator
import app.betting2.GameUiPlaceholder
import app.betting2.LeagueScoreCalculator
import app.games.logic.FirstBetPromptChecker

class GameHeaderBuilder(
    private val gamesUtils:FirstBetPromptChecker,
    getHeaderSummary: GameUiPlaceholder,
    private val getGameBoostPercent: CoefCalculator,
    private val getBetLeaguesPoint: LeagueScoreCalculator
) {
}
