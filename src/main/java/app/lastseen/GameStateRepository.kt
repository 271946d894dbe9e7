/*
 * Joins the background games with the stored last-seen game id. Games carrying a recognised bet
 * and a decided result become Highlight objects, which are split into an unseen list and a seen
 * list. The combined flow emits again whenever either source emits.
 */
package app.lastseen

import app.highlight.model.BetType
import app.highlight.model.Highlight
import app.highlight.model.HighlightBetResult
import app.highlight.model.HighlightGame
import app.highlight.model.HighlightGameEvent
import app.highlight.model.HighlightGameResult
import app.highlight.model.HighlightTeam
import app.highlight.model.HighlightUserBet
import com.selmenix.data.managers.SharedPrefs
import app.inputs.GameResult as BetOutcome
import app.inputs.GameResult
import games.GamesRepository
import h90.h_2
import kotlinx.coroutines.flow.combine

class GameStateRepository(
    val sharedPrefs: SharedPrefs,
    gamesManager: GamesRepository
) {

    /**
     * combine waits until both flows have emitted once. The last-seen flow emits its stored value
     * as soon as it is collected.
     */
    val gamesFlow = gamesManager.backgroundGames.combine(getLastSeenFlow(sharedPrefs.prefs)) { gameList, lastSeen ->
        val highlights = gameList.mapNotNull { game ->
            val bet = game.bet ?: return@mapNotNull null
            // Bets whose value is not Away, Draw or Home drop the game from the highlights.
            val betType = when (bet.value) {
                BetOutcome.Away -> BetType.Away
                BetOutcome.Draw -> BetType.Draw
                BetOutcome.Home -> BetType.Home
                else -> return@mapNotNull null
            }
            // Cancelled games, and any other result that is not Home, Draw or Away, are dropped.
            val result = when (game.result) {
                GameResult.Home -> BetType.Home
                GameResult.Draw -> BetType.Draw
                GameResult.Away -> BetType.Away
                GameResult.Cancel -> return@mapNotNull null
                else -> return@mapNotNull null
            }
            val now = h_2.K().G(1)
            val resultDate = game.endResolutionDate
            // Keeps only games whose endResolutionDate is strictly after now.raw. An equal instant
            // drops the game.
            if (!resultDate.isAfter(now.raw)) return@mapNotNull null
            Highlight(
                id = game.id,
                game = HighlightGame(
                    event = HighlightGameEvent(
                        id = game.event.id,
                        name = game.event.name,
                        logo = game.event.logo
                    ),
                    startDate = game.startDate,
                    detail = game.detail,
                    homeTeam = HighlightTeam(
                        id = game.homeTeam.id,
                        name = game.homeTeam.name,
                        logo = game.homeTeam.logoUrl,
                        color = game.homeTeam.color ?: "#671F81"
                    ),
                    awayTeam = HighlightTeam(
                        id = game.awayTeam.id,
                        name = game.awayTeam.name,
                        logo = game.awayTeam.logoUrl,
                        color = game.awayTeam.color ?: "#671F81"
                    ),
                    result = HighlightGameResult(
                        homeScore = game.homeScore,
                        awayScore = game.awayScore,
                        date = game.endResolutionDate
                    ),
                    leagueId = game.league?.id
                ),
                userBet = HighlightUserBet(
                    type = betType,
                    stake = bet.stake,
                    odd = bet.odd,
                    bonusesUsed = bet.usedBonuses
                ),
                betResult = HighlightBetResult(
                    type = result,
                    leaguePoints = bet.leaguePoints,
                    profit = bet.profit
                )
            )
        }
        val unSeenGames = mutableListOf<Highlight>()
        val seenGames = mutableListOf<Highlight>()
        // A highlight counts as unseen when the last-seen id matches no game in the current list,
        // or that game yields no end date. This covers the initial empty id. Otherwise a highlight
        // is unseen only if its result date is strictly after the last-seen game's end. If that
        // game ended at 18:00, a highlight at 19:00 is unseen and one at 18:00 is seen.
        highlights.forEach { highlight ->
            val haveWeSeenThis =
                gameList.firstOrNull { it.id == lastSeen }?.endResolutionDate?.isBefore(highlight.game.result.date) ?: true
            if (haveWeSeenThis) {
                unSeenGames.add(highlight)
            } else {
                seenGames.add(highlight)
            }
        }
        // The pair is ordered unseen first, then seen.
        Pair(unSeenGames, seenGames)
    }
}
