/*
 * Turns chat game models into match question states. Each method picks the question variant when
 * the details resolve to a non-empty name, and the default variant otherwise. Along the way it
 * converts teams to their light forms and formats odds.
 */
package squad2

import app.chat.ChatGamePlacedModel
import app.chat.ChatGameResultModel
import app.chat.formatOdd
import app.chat.resolveName
import app.chat.toAwayTeamLight
import app.chat.toHomeTeamLight
import app.chat.state.MatchQuestion

class SquadMapper {
    fun mapSquadModel(model: ChatGamePlacedModel): MatchQuestion {
        // Null details and an empty resolved name both select the default; for example, a name of
        // "" gives OddDefault.
        return when (model.details?.resolveName()?.isNotEmpty() ?: false) {
            true -> MatchQuestion.OddQuestion(
                homeTeam = model.homeTeam.toHomeTeamLight(),
                awayTeam = model.awayTeam.toAwayTeamLight(),
                homeOdd = model.homeOdd.formatOdd(),
                awayOdd = model.awayOdd.formatOdd(),
                question = model.details?.resolveName() ?: "",
            )

            // Only this variant carries a draw odd, which stays null when the model has none.
            false -> MatchQuestion.OddDefault(
                homeTeam = model.homeTeam.toHomeTeamLight(),
                awayTeam = model.awayTeam.toAwayTeamLight(),
                homeOdd = model.homeOdd.formatOdd(),
                awayOdd = model.awayOdd.formatOdd(),
                drawOdd = model.drawOdd?.formatOdd()
            )
        }
    }

    fun mapShortSquadModel(model: ChatGameResultModel): MatchQuestion {
        return when (model.details?.resolveName()?.isNotEmpty() ?: false) {
            true -> MatchQuestion.ResultQuestion(
                homeTeam = model.homeTeam.toHomeTeamLight(),
                awayTeam = model.awayTeam.toAwayTeamLight(),
                homeScore = model.homeScore,
                awayScore = model.awayScore,
                question = model.details?.resolveName() ?: "",
                result = model.result,
            )

            // The default result keeps only the teams and scores and drops the result field.
            false -> MatchQuestion.ResultDefault(
                homeTeam = model.homeTeam.toHomeTeamLight(),
                awayTeam = model.awayTeam.toAwayTeamLight(),
                homeScore = model.homeScore,
                awayScore = model.awayScore,
            )
        }
    }
}
