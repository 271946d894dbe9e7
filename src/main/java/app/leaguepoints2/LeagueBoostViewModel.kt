/*
 * Builds the bottom-sheet state for one game and its bet, both picked by lorroLixId. Five flows
 * feed one combine: the user, the matching game, the matching UserBet, the boost tiers and the
 * debug flag. Each emission rebuilds the overview items in a fixed order, computes profit and
 * league score, and writes them into the UI state. Combine waits until every source has emitted,
 * so nothing appears until a game and a bet with that id both exist.
 */
package app.leaguepoints2

import timber.log.Timber
import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.betting.ui.GameOverviewItemUiState
import app.betting.ui.ImageSource
import app.betting.ui.GameOverviewItemType
import app.betting.ui.OverrideTintType
import app.betting2.BetFlowBottomBuilder
import app.betting2.CoefCalculator
import app.betting2.LeagueScoreCalculator
import app.billing.BoostTiersRepository
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.debug.DebugFlags
import app.games.logic.GameStatusMapper
import app.rewards7.EventLookup
import app.ui.spanned.orZero
import app.ui4.formatSigned
import ui.launchCollection
import app.ui4.unboxOrZero
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import games.BoostManager
import games.GamesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Each instance is bound to one lorroLixId, given through the assisted factory. The other
 * arguments are injected, and the state starts as a default GameBonusBottomSheetUiState.
 */
class LeagueBoostViewModel @AssistedInject constructor(
    @Assisted private val lorroLixId: String,
    userManager: UserSync,
    gamesManager: GamesRepository,
    userBetManager: BoostManager,
    private val getBetInfos: BetFlowBottomBuilder,
    private val getGameBoostPercent: CoefCalculator,
    boostsManager: BoostTiersRepository,
    getCoreMecanics: DebugFlags,
    private val getBetLeaguesPoint: LeagueScoreCalculator
) : ViewModelBase<GameBonusBottomSheetUiState, Unit>(GameBonusBottomSheetUiState()) {

    init {
        launchCollection(
            combine(
                userManager.userFlow,
                flow<RegionGame> {
                    // Each list from backgroundGames re-emits the matching game. A list without it
                    // emits nothing, so combine keeps the last game it saw.
                    gamesManager.backgroundGames.collect { games ->
                        val game = games.find { it.id == lorroLixId }

                        if (game != null) {
                            emit(game)
                        }
                    }
                },
                flow<UserBet> {
                    // Bets are filtered the same way, and if several share the id, find takes the
                    // first.
                    userBetManager.bets.collect() { bets ->
                        bets.find { it.id == lorroLixId }?.let {
                            emit(it)
                        }
                    }
                },
                boostsManager.tiersStateView,
                getCoreMecanics.debugEnabled
            ) { _user, game, boostInfo, bonuses, debug ->
                val informations = mutableListOf<GameOverviewItemUiState>()
                // The team comes from the game's own bet, or else from the UserBet's betValue. If
                // both are null, there is no team and no team card.
                val fixtureTeamId = game.bet?.value ?: boostInfo?.betValue
                val selectedTeam = GameStatusMapper.teamNameFor(game, fixtureTeamId)
                val selectedTeamCard = selectedTeam?.let { teamId ->
                    EventLookup.findEventByTeamId(userState = _user, teamId = teamId)
                }

                // The event is looked up by the game's event id and passed to the bonus card
                // builder below.
                val mainEvent = EventLookup.findEventById(_user, game.event.id)

                // 1 On ajoute le stake.
                getBetInfos.stakeItem(game, boostInfo)?.let { informations.add(it) }
                // 2 Si résultat + stake : on ajoute les League Points perdus.
                if (game.result != null) {
                    game.bet?.let { bet ->
                        if (GameStatusMapper.isLost(game)) {
                            // Recorded leaguePoints win. When they are missing, isWon picks the
                            // potential win or loss value, and orZero reads a null value as zero.
                            val lp = bet.leaguePoints ?: if (GameStatusMapper.isWon(game)) orZero(bet.potentialLeaguePointsWin) else orZero(bet.potentialLeaguePointsLoss)
                            informations.add(GameOverviewItemUiState(
                                overrideTintType = OverrideTintType.Pink,
                                title = getBetInfos.context.getString(R.string.games_league_points),
                                description = lp.formatSigned(),
                                assets = listOf(ImageSource.Icon(R.drawable.ic_league_points_s)),
                                type = GameOverviewItemType.LeagueCoins
                            ))
                        }
                    }
                }
                // 3 On affiche les infos liées aux défis.
                getBetInfos.gameChallengeInfos.buildChallengeInfo(game, boostInfo, _user, bonuses)?.let { informations.add(it) }
                // 3 On affiche les infos liées aux défis hors boost.
                getBetInfos.gameChallengeWithoutBoostsInfos.buildChallengeWithoutBoostsInfo(game, boostInfo)?.let { informations.add(it) }
                // 4 On ajoute la carte bonus.
                getBetInfos.gameBonusInfos.bonusItem(boostInfo, mainEvent, selectedTeamCard)?.let { informations.add(it) }

                // 5 Montrer les pieces de récupération
                getBetInfos.coinRecoveredItem(game, bonuses)?.let { informations.add(it) }

                // unboxOrZero turns the profit into a plain number, so the > 0 test below needs no
                // null check.
                val potentialProfit = getGameBoostPercent.calculateCoefForLeague(game, boostInfo, _user, bonuses).profit.unboxOrZero()
                val leagueScore = getBetLeaguesPoint.computeLeagueScore(game, boostInfo, _user, bonuses)
                // The score is always computed, but it reaches the state only while the debug flag
                // is on; otherwise the state gets null.
                val leagueScoreDebug = if (debug) leagueScore else null
                val log = Timber.Forest
                // Timber's tag applies only to the next log call, so it must stay directly before
                // d().
                log.tag("Boost_DEBUG")
                log.d("informations $informations,\n potentialProfit $potentialProfit")
                // Profit of zero or less is stored as null, e.g. 0 gives null and 12 stays 12.
                // Copy leaves every other state field unchanged.
                updateUiState {
                    copy(
                        potentialProfit = if (potentialProfit > 0) potentialProfit else null,
                        potentialLeaguePoints = leagueScoreDebug,
                        informations = informations
                    )
                }
            },
            scope = viewModelScope,
            dispatcher = Dispatchers.Default
        )

    }

    /**
     * Dagger generates the implementation, and create supplies the id at run time while the other
     * constructor arguments come from injection.
     */
    @AssistedFactory
    interface LeagueBoostViewModelFactory {
        fun create(lorroLixId: String): LeagueBoostViewModel
    }
}
