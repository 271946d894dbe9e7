/*
 * Builds the daily recap screen state by combining background games with the user flow, keeping
 * only games that pass the notify filter. It derives profit, XP, rank change, best and worst game,
 * a perfect-day flag and an optional bet summary from them. Each combined emission is written
 * through updateUiState, which replaces the whole state, while onStart and onStop only flip footer
 * visibility on the current state. Companion helpers turn signed numbers into colored badges and
 * rank games by profit or by lost stake.
 */
package com.selmenix.social.bralano.ui.torlevan

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.torlevan.ui.TorleVanUiState
import app.torlevan.ui.FormattedProgressState
import app.torlevan.ui.GameRecapLightUiState
import app.games.logic.GameStatusMapper
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.theme.SelmenixColors as AppColors
import app.ui4.formatInt as formatInteger
import app.ui4.formatLong
import app.ui4.formatOrdinal
import games.LorroLixFilter
import games.GamesRepository
import games.ui.state.ProfitKind
import usecases.GetDailyRecapChallengeUiState
import usecases.GetGameRecapUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import userinfo.personalRanking
import userinfo.personalRankingArchive
import bets.TeamBetsSummary
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase

class TorleVanViewModel(
	private val gamesManager: GamesRepository,
	private val userManager: UserSync,
	private val getBralaNoChallengeUiState: GetDailyRecapChallengeUiState,
	private val getGameRecapUiState: GetGameRecapUiState,
	private val bralaNoHelper: LorroLixFilter,
) : ViewModelBase<TorleVanUiState, Unit>(
	TorleVanUiState()
) {
	
	init {
		combine(
			gamesManager.backgroundGames,
			userManager.userFlow,
		) { resolvedGames, user ->
			val games = resolvedGames.filter {
				bralaNoHelper.shouldNotify(it, resolvedGames)
			}
			if (games.isEmpty()) {
				// With no game passing the filter, the current state is emitted again so the
				// screen keeps its last values instead of resetting.
				return@combine uiStateFlow.value
			}
			// true when every non-cancelled game of the day is won
			val allDayGamesWon = games.firstOrNull()?.day?.let { day ->
				gamesManager.getCachedGames().filter {
					// The day comes from the first filtered game but is checked against all cached
					// games; if no cached game matches, all() on the empty list yields true.
					it.day == day && it.result != GameStatus.Cancel
				}.all { GameStatusMapper.isWon(it) }
			} ?: false
			// Games without a bet count as 0 in both sums.
			val betResult = games.sumOf { it.bet?.profit ?: 0L }
			val norneFen = games.sumOf { it.bet?.stake ?: 0L }
			val personalRanking = user.personalRanking
			val rankingEvolution = if (personalRanking != null) {
				// Rank change is current minus last rank, e.g. rank 5 after 8 gives -3; it is null
				// when there is no last rank.
				personalRanking.lastRank?.let { personalRanking.rank - it }
			} else {
				userManager.getUser().personalRankingArchive
				null
			}
			// Net result over the filtered games, e.g. profits 150 and stakes 100 give 50.
			val profit = betResult - norneFen
			val totalXp = games.sumOf { it.bet?.xp ?: 0 }
			val bestGame = games.maxWithOrNull(
				compareBy<RegionGame> { getGameSortKey(it) }
			)
			val worstGame = games.minWithOrNull(
				compareBy<RegionGame> { getGameSortKey(it) }
			)
			// Compares the worst game's stake with the best game's profit, e.g. stake 40 against
			// profit 60 gives true; with no bets both sides are 0 and the result is true.
			val isWon = (worstGame?.bet?.stake ?: 0L) <= (bestGame?.bet?.profit ?: 0L)
			// Falls back to the archived rank and becomes an empty string when neither exists.
			val personnalRanking = (user.personalRanking?.rank
				?: user.personalRankingArchive?.rank)?.let {
				it.formatOrdinal()
			}.orEmpty()
			val profitBadge = profit.createScoreBadge(profit.toString())
			val xpBadge = totalXp.toLong().createScoreBadge(totalXp.formatInteger())
			val userRankings = getBralaNoChallengeUiState.getUserRankings()
			val betSummary: TeamBetsSummary? = userRankings.takeIf { it.isNotEmpty() }
				?.let { rankings ->
					val totalOdd = games.sumOf { game ->
						if (!GameStatusMapper.isWon(game)) 0
						else ((game.bet?.odd ?: 0.0) * 100).toInt()
					}
					val betsList = games
						.flatMap { game ->
							getBralaNoChallengeUiState.filterRankings(
								rankings = rankings,
								date = game.startDate,
								eventName = game.event.name
							)
						}
						.distinct()
					
					// distinct() drops rankings that several games share, and the summary is null
					// when no game matched any ranking.
					if (betsList.isEmpty()) null else TeamBetsSummary(betsList, totalOdd)
				}
			
			TorleVanUiState(
				profitProgress = profitBadge,
				currentRank = personnalRanking,
				currentRankProgress = rankingEvolution?.let { it.toLong().createScoreBadge(it.toString()) },
				currentXp = user.xp.formatInteger(),
				xpWon = xpBadge,
				currentLvl = user.level,
				challengeState = betSummary,
				bestWin = bestGame?.toGameUiState()?.takeIf { isWon },
				isPerfectDay = allDayGamesWon,
				totalProfit = FormattedProgressState(
					color = AppColors().white,
					value = betResult.toString()
				),
				worstLoose = worstGame?.toGameUiState()?.takeIf { !isWon },
				betType = if (isWon) ProfitKind.Won else ProfitKind.Loose,
			)
		}.onEach { state ->
			updateUiState { state }
		}.launchIn(viewModelScope)
	}
	
	private fun RegionGame.toGameUiState(): GameRecapLightUiState? {
		val game = this
		return game.let {
			val profitKind =
				getGameRecapUiState.getBetOutcome(game) ?: ProfitKind.Cancel
			GameRecapLightUiState(
				lorroLixId = game.id,
				awayTeamBet = getGameRecapUiState.getTeamBet(
					game.bet,
					GameStatus.Away,
					game.awayTeam.name
				),
				homeTeamBet = getGameRecapUiState.getTeamBet(
					game.bet,
					GameStatus.Home,
					game.homeTeam.name
				),
				drawTeamBet = getGameRecapUiState.getTeamBet(
					game.bet,
					GameStatus.Draw,
					getGameRecapUiState.context.getString(com.selmenix.social.R.string.common_draw)
				),
				profit = when (profitKind) {
					// Lost and cancelled games both show the stake with a leading minus.
					ProfitKind.Won -> game.bet?.profit?.formatLong() ?: "0"
					else -> "- ${game.bet?.stake?.formatLong() ?: "0"}"
				},
				profitPrefix = when (profitKind) {
					ProfitKind.Won -> "+"
					ProfitKind.Loose -> "-"
					ProfitKind.Cancel -> ""
				},
				question = game.detail,
				betType = profitKind
			)
		}
	}
	
	override fun onStart(coroutineScope: CoroutineScope) {
		super.onStart(coroutineScope)
		// Footer is visible only between onStart and onStop.
		updateUiState {
			copy(
				isFooterVisible = true
			)
		}
	}
	
	override fun onStop() {
		super.onStop()
		updateUiState {
			copy(
				isFooterVisible = false
			)
		}
	}
	
	companion object {
		private fun Long.createScoreBadge(initialLabel: String): FormattedProgressState {
			var label = initialLabel
			// Zero also gets a plus sign but, not being strictly positive, is colored pink, e.g. 0
			// gives "+0" in warmPink.
			if (this >= 0) {
				label = "+$label"
			}
			val color = when {
				this > 0 -> {
					AppColors().warmCian
				}
				else -> {
					AppColors().warmPink
				}
			}
			return FormattedProgressState(
				color = color, value = label
			)
		}
		// Profit when there is one, otherwise the lost stake as a negative value
		@JvmName("sortKeyOf")
		private fun TorleVanViewModel.getGameSortKey(game: RegionGame): Long = when {
			(game.bet?.profit ?: 0L) != 0L -> game.bet?.profit ?: 0L
			else -> -(game.bet?.stake ?: 0L)
		}
		
		/**
		 * Public entry to the private sort-key extension, e.g. a game with profit 0 and stake 30
		 * gives -30.
		 */
		fun getGameSortKey(viewModel: TorleVanViewModel, game: RegionGame): Long = viewModel.getGameSortKey(game)
	}
}
