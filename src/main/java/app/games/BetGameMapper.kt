/*
 * Turns game screen entries into bet list rows. For each game it builds home, away and, when a
 * draw odd exists, draw team models with formatted odds. It works out an outcome state by
 * comparing the game's result with the user's pick, and copies stake, payout, XP and badges
 * across. Team states come from the injected resolver and information rows from the injected
 * holder, of which at most two are kept.
 */
package app.games

import account.sync.UserSync
import android.content.Context
import app.betting.ui.InformationState
import app.betting2.BetInfoHolder
import app.betting2.GameStateResolver
import app.bonus2.Measurement
import app.challenge3.GameStatus
import app.challenge3.MatchResult2
import app.challenge3.RegionGame
import app.challenge3.hasEntries
import app.games.logic.GameStatusMapper
import app.graphql2.UserInfo
import app.ui4.OddsFormatter
import com.selmenix.squad.R
import games.ui.state.ScreenState
import odds.OddFormat

class BetGameMapper(
    private val context: Context,
    private val userManager: UserSync,
    private val getBetInformationsUiState: BetInfoHolder,
    private val getTeamUiType: GameStateResolver
) {


    /**
     * The outcome is decided in order: no result yet gives NOT_STARTED, a cancelled game gives
     * CANCEL, a result whose name matches the bet's picked value gives WON, and anything else
     * gives LOOSE. That includes a game with no bet, where the compared name is null.
     */
    private fun getBetResult(game: RegionGame): GetGameFooterBettingUiState {
        val result = game.result

        return when {
            result == null -> {
                GetGameFooterBettingUiState.NOT_STARTED
            }

            result == GameStatus.Cancel -> {
                GetGameFooterBettingUiState.CANCEL
            }

            result.name == game.bet?.value?.name -> {
                GetGameFooterBettingUiState.WON
            }

            else -> {
                if (result.name == game.bet?.value?.name) {
                    GetGameFooterBettingUiState.NOT_STARTED
                } else {
                    GetGameFooterBettingUiState.LOOSE
                }
            }
        }
    }

    private fun buildTeam(
        matchResult: MatchResult2, game: RegionGame, text: String, oddSettings: OddFormat
    ): BetTeamModel {
        // The side is converted to a game status to look up its odds; when no odds are found the
        // formatted odd stays null instead of failing.
        val odds = GameStatusMapper.oddsFor(game, matchResult.toGameStatus())
        val odd = odds?.let { OddsFormatter.format(it, oddSettings) }
        return BetTeamModel(
            odd,
            text,
            getTeamUiType.resolveGameState(
                userBet = null,
                lorroLix = game,
                teamType = matchResult,
                editable = false
            )
        )
    }

    fun mapGames(
        games: ArrayList<ScreenState.GameRegionModel>,
        user: UserInfo,
        bonuses: List<Measurement>,
        oddSettings: OddFormat
    ): ArrayList<BetGameModel> {
        return games.map { gameRegionModel ->
            val game = gameRegionModel.gameRegion
            val awayTeam = buildTeam(MatchResult2.Away, game, game.awayTeam.name, oddSettings)
            val homeTeam = buildTeam(MatchResult2.Home, game, game.homeTeam.name, oddSettings)
            val drawTeam = buildTeam(
                MatchResult2.Draw,
                game,
                context.getString(R.string.common_draw),
                oddSettings
            ).takeIf { game.drawOdd != null }

            val gameState = getBetResult(gameRegionModel.gameRegion)
            val id = game.id
            val name = game.event.name
            val result = game.result
            // A cancelled game shows the stake as the amount, while other results show the bet's
            // potential profit; both are null when there is no bet.
            val potentialWin = if (result == GameStatus.Cancel) {
                game.bet?.stake
            } else {
                game.bet?.potentialProfit
            }
            // Without a bet, stake, XP and odd fall back to zero and useBoost to false.
            val coinsBet = game.bet?.stake ?: 0L
            val useBoost = game.bet?.hasEntries ?: false
            val gameResult = getBetResult(game)
            val question = game.detail
            val xp = game.bet?.xp ?: 0
            val leaderboardBadges = gameRegionModel.leaderboardBadges
            val odd = game.bet?.odd ?: 0.0
            val sport = game.sport
            // This depends only on whether the current user has a preferred region, not on this
            // game.
            val isActiveEvent = userManager.getUser().preferredRegion != null
            val betInformationsList =
                getBetInformationsUiState.getBetInfos.buildItems(game, user, bonuses)
            // Only the first two rows are shown, with a see-more flag when more exist. Five rows
            // give two shown and showSeeMore true, exactly two give showSeeMore false, and no rows
            // gives a null state.
            val betInformations =
                InformationState(
                    showSeeMore = betInformationsList.size > 2,
                    informations = betInformationsList.take(2)
                ).takeIf { betInformationsList.isNotEmpty() }


            BetGameModel.BetGameItem(
                id,
                name,
                homeTeam,
                awayTeam,
                drawTeam,
                sport,
                betInformations,
                potentialWin,
                coinsBet,
                useBoost,
                gameResult,
                question,
                xp,
                leaderboardBadges,
                odd,
                isActiveEvent
            )
        } as ArrayList<BetGameModel>
    }

}
