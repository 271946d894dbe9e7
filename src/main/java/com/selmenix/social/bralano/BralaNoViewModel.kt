/*
 * Builds a paged recap of finished games and exposes it as DailyRecapUiState plus one-off effects.
 * Background games are filtered by bralaNoHelper.shouldNotify and sorted by startDate, and the
 * page at currentIndex is built from them; when hasUnseenStoryGame holds, one extra slot past the
 * last game shows RecapEmptyPage. The init block combines the visible games, currentIndex and the
 * boost tiers. Each combined result is pushed to the UI state, logged as a RecapPageEvent, and
 * followed by an animation effect. onNextIndex and onPreviousIndexClicked first await resetRecap,
 * then change currentIndex, which makes the combined flow rebuild the page.
 */
package com.selmenix.social.bralano

import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import analytics.RecapPageEvent
import animation.RecapResult
import animation.RecapReward
import games.ui.state.ProfitKind
import app.bonus2.Measurement
import app.boost.Boost
import events.findEventByTeamId
import app.ui4.formatLong
import app.ui4.parseIntOrDefault
import app.ui4.resizeUrl
import games.BralaNoViewModel2
import games.GamesRepository
import games.LorroLixFilter
import app.games.logic.GameStatusMapper
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.logging.Analytics
import app.ui.spanned.orZero
import pages.BetRecapPage
import pages.RecapBonusInfo
import pages.RecapEmptyPage
import app.progress.SelvaTraBarUiState
import app.billing.BoostTiersRepository
import uistate.DailyRecapUiState
import usecases.GetFallAnimationData
import usecases.GetGameRecapUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Game data comes from gamesManager, and the page text comes from getGameRecapUiState. Animation
 * frames come from getFallAnimationData and tier values from bonusesManager; bralaNoHelper decides
 * which games count and whether the extra slot exists.
 */
class BralaNoViewModel(
    private val gamesManager: GamesRepository,
    private val getGameRecapUiState: GetGameRecapUiState,
    private val getFallAnimationData: GetFallAnimationData,
    private val bralaNoEventsManager: BralaNoViewModel2,
    private val bralaNoHelper: LorroLixFilter,
    private val bonusesManager: BoostTiersRepository,
) : ViewModelBase<DailyRecapUiState, BralaNoEffect>(DailyRecapUiState()) {

    // A StateFlow containing only the games that should be displayed inside the recap.
    private val visibleGames: StateFlow<List<RegionGame>> =
        gamesManager.backgroundGames
            .map { games -> games.filter { game -> bralaNoHelper.shouldNotify(game, games) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Keep track of the current recap being displayed.
    // An index equals to the visibleGames' size can only be valid if the annual recap is available.
    private val currentIndex = MutableStateFlow(0)

    /**
     * With the extra slot and three games, indexes 1 and 2 give true, while 0 and 3 give false.
     * Without it, every index except 0 gives true.
     */
    fun isPageAvailable(index: Int): Boolean {
        val hasUnseenStoryGame = bralaNoHelper.hasUnseenStoryGame(gamesManager.getCachedGames())
        return if (hasUnseenStoryGame) index in 1 until visibleGames.value.size
        else index != 0
    }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // The recap flow is only collected 500 ms after the view model is created, so nothing
            // is emitted before then.
            delay(500)

            combine(visibleGames, currentIndex, bonusesManager.tiersStateView) { unsortedGames, index, bonuses ->
                if (unsortedGames.isNotEmpty()) {
                    // This is true only when the index sits on the extra slot just past the last
                    // game, and then the event reports "Day" instead of a bet outcome.
                    val isout = bralaNoHelper.hasUnseenStoryGame(gamesManager.getCachedGames()) && (index == unsortedGames.size)
                    Analytics.trackEvent(
                        RecapPageEvent(
                            showoff = if (isout) "Day" else (unsortedGames.sortedBy(RegionGame::startDate)[index.coerceIn(unsortedGames.indices)].let(GameStatusMapper::toBetOutcome) ?: ProfitKind.Cancel).toString(),
                            last = hasNextRecap(),
                            first = (currentIndex.value > 0),
                            origin = unsortedGames.sortedBy(RegionGame::startDate)[index.coerceIn(unsortedGames.indices)].id
                        )

                    )
                }
                // Sorting by startDate here and in the analytics call keeps page order and the
                // logged game id in step.
                val games = unsortedGames.sortedBy(RegionGame::startDate)
                if (games.isEmpty()) return@combine DailyRecapUiState()

                val showAnnualReview = bralaNoHelper.hasUnseenStoryGame(games)
                // With three games the index is clamped to 0..3 when the extra slot exists, else
                // to 0..2.
                val currentIdx = index.coerceIn(
                    minimumValue = 0,
                    maximumValue = if (showAnnualReview) games.size else games.lastIndex,
                )
                // A single game with no extra slot gets no progress bar, and that null later
                // triggers the automatic finish below.
                val segments = if (games.size > 1 || showAnnualReview) {
                    SelvaTraBarUiState(
                        index = index,
                        totalProgressCount = if (showAnnualReview) games.size + 1 else games.size,
                        durationInMillis = if (showAnnualReview && index == games.size || !showAnnualReview && index == games.lastIndex) {
                            8_000 // The last page stays longer.
                        } else {
                            5_000
                        },
                    )
                } else {
                    null
                }

                val page = when {
                    // Treat a negative index as displaying the very first recap page.
                    currentIdx < 0 -> games[0].toBetRecapPage(bonuses)
                    // The currentIdx > 0 check stops the extra slot from matching when games.size
                    // is 0, although an empty list has already returned above.
                    currentIdx > 0 && currentIdx == games.size && showAnnualReview -> RecapEmptyPage
                    // An index past the last game with no extra slot falls back to the last game's
                    // page.
                    index >= games.size -> games[games.lastIndex].toBetRecapPage(bonuses)
                    else -> games[currentIdx].toBetRecapPage(bonuses)
                }
                // The third argument comes from isPageAvailable on the unclamped index.
                DailyRecapUiState(page, segments, isPageAvailable(index))
            }.onEach { recapUiState ->
                updateUiState { recapUiState }
                // A bet page plays its own result animation; any other page plays the full-day one.
                (recapUiState.page as? BetRecapPage)?.let { page ->
                    val journ = (page.profitKind ?: ProfitKind.Cancel)
                    // The gain text with spaces removed picks the animation bucket, and an
                    // unparsable text counts as 1. For example, "1 200" gives 1200, which falls in
                    // 500..5000, so progress is 0.24 over frames 21..40. Because the branches are
                    // tried in order, 500 lands in 11..500. Values below 1 or above 10000 hit the
                    // last branch.
                    val coeurja = page.gain.replace(" ", "").parseIntOrDefault(1)
                    sendUiEffect(
                        BralaNoEffect.ShowRecapAnim(
                            animationData = when (coeurja) {
                                in (1..10) -> RecapReward(
                                    animationData = getFallAnimationData.calculate(
                                        progress = ((coeurja / 10F)),
                                        animationRange = 1..5,
                                    ),
                                    isWin = (journ == ProfitKind.Won)
                                )

                                in (11..500) -> RecapReward(
                                    animationData = getFallAnimationData.calculate(
                                        progress = ((coeurja / 500F)),
                                        animationRange = 6..20,
                                    ),
                                    isWin = (journ == ProfitKind.Won)
                                )

                                in (500..5000) -> RecapReward(
                                    animationData = getFallAnimationData.calculate(
                                        progress = ((coeurja / 5000F)),
                                        animationRange = 21..40,
                                    ),
                                    isWin = (journ == ProfitKind.Won)
                                )

                                in (5000..10000) -> RecapReward(
                                    animationData = getFallAnimationData.calculate(
                                        progress = ((coeurja / 10000F)),
                                        animationRange = 41..60,
                                    ),
                                    isWin = (journ == ProfitKind.Won)
                                )

                                else -> RecapReward(
                                    animationData = getFallAnimationData.calculate(
                                        progress = 1F,
                                        animationRange = 100..100,
                                    ),
                                    isWin = (journ == ProfitKind.Won)
                                )
                            },
                            result = when (journ) {
                                ProfitKind.Won -> RecapResult.Win
                                ProfitKind.Loose -> RecapResult.Lose
                                ProfitKind.Cancel -> RecapResult.Cancel
                            },
                        )
                    )
                } ?: kotlin.run {
                    sendUiEffect(
                        BralaNoEffect.ShowRecapAnim(
                            animationData = null,
                            result = when (visibleGames.value.all(GameStatusMapper::isWon)) {
                                true -> RecapResult.FullPerfect
                                false -> RecapResult.Full
                            }
                        )
                    )
                }

                // If the page isn't available yet, wait briefly and then enable it.
                if (!isPageAvailable(currentIndex.value)) {
                    delay(50)
                    updateUiState { copy(enabled = true) }
                }

                // Finish automatically only when there is no progress bar.
                if (recapUiState.progressBarState == null) {
                    // The recap closes itself 8 seconds after a page with no progress bar is
                    // shown.
                    delay(8.seconds)
                    sendUiEffect(BralaNoEffect.Finish)
                }
            }.launchIn(this)
        }
    }

    /**
     * With three games, index 2 has a next page only when hasUnseenStoryGame is true, because the
     * next page is then the extra slot.
     */
    fun hasNextRecap() =
        (currentIndex.value + 1) < visibleGames.value.size || ((currentIndex.value + 1) == visibleGames.value.size && bralaNoHelper.hasUnseenStoryGame(gamesManager.getCachedGames()))

    /**
     * Maps one game and its bet into the recap page model, using the current boost tiers for the
     * Weltavik bonus.
     */
    private fun RegionGame.toBetRecapPage(bonuses: List<Measurement>): BetRecapPage {

        val profitKind = GameStatusMapper.toBetOutcome(this) ?: ProfitKind.Cancel
        val bet = bet
        val totalBonus = getGameRecapUiState.run {
            // League points are used in debug mode and xp otherwise; the value gets a sign, so 15
            // becomes "+15" and -3 stays "-3".
            val points = orZero(
                if (profile.debugEnabled.value) bet?.leaguePoints else bet?.xp
            ).let { points ->
                if (points >= 0) "+$points" else "$points"
            }.uppercase()

            // In debug mode the points are wrapped in the common_spaced_xp string; otherwise the
            // signed number is used as is.
            if (profile.debugEnabled.value)
                context.getString(com.selmenix.social.R.string.common_spaced_xp, points)
            else points
        }
        // A team without a shirt URL gets an empty image URL.
        val homeTeamImage = homeTeam.shirtUrlHome?.resizeUrl(400) ?: ""
        val awayTeamImage = awayTeam.shirtUrlAway?.resizeUrl(400) ?: ""
        val challengeBonus = getGameRecapUiState.recapPoints.run {
            // A bet on the draw, or no bet at all, gives no team and so no event bonus.
            val teamId = when (bet?.value) {
                GameStatus.Home -> homeTeam.id
                GameStatus.Away -> awayTeam.id
                else -> null
            }

            // The event bonus is a fraction scaled to a percent-like integer, so 0.15 becomes 15.
            var allBonus = if (teamId != null) {
                ((regionManager.region.findEventByTeamId(teamId)?.bonus ?: 0F) * 100F).toInt()
            } else {
                0
            }

            if (bet?.usedBonuses?.filterIsInstance<Boost.Weltavik>()?.isNotEmpty() == true) {
                // Only the first Weltavik's level is used, even when several are attached.
                val level = bet?.usedBonuses
                    ?.filterIsInstance<Boost.Weltavik>()
                    ?.firstOrNull()?.level
                // The boost value for that level is scaled by 100 and added to the event bonus.
                allBonus += (coefCalculator.boostForBonus(level, bonuses) * 100).toInt()
            }
            allBonus
        }
        // A won bet at odd 2.5 gives 250; any other outcome gives 0. The value is passed on only
        // through rankBonus.
        val expBoost = if (GameStatusMapper.isWon(this)) ((bet?.odd ?: 0.0) * 100).toInt() else 0
        return BetRecapPage(
            gameId = id,
            eventName = event.name,
            leftKitUrl = homeTeamImage,
            rightKitUrl = awayTeamImage,
            rightRecap = getGameRecapUiState.run { teamRecap(bet, GameStatus.Away, awayTeam.name) },
            leftRecap = getGameRecapUiState.run { teamRecap(bet, GameStatus.Home, homeTeam.name) },
            score = "$homeScore - $awayScore".takeIf { homeScore != null && awayScore != null },
            drawRecap = getGameRecapUiState.run { teamRecap(bet, GameStatus.Draw, context.getString(com.selmenix.social.R.string.common_draw)) }.takeIf { drawOdd != null },
            gain = when (profitKind) {
                // A won bet shows its profit and any other outcome shows its stake. The init block
                // parses this text back to choose the animation bucket.
                ProfitKind.Won -> bet?.profit?.formatLong() ?: "0"
                else -> bet?.stake?.formatLong() ?: "0"
            },
            point = when (profitKind) {
                ProfitKind.Won -> "+"
                ProfitKind.Loose -> "-"
                ProfitKind.Cancel -> ""
            },
            cote = ((bet?.odd) ?: 1.0),
            mise = (bet?.stake ?: 0),
            bonus = challengeBonus,
            expBonus = totalBonus,
            detail = detail,
            profitKind = profitKind,
            rankBonus = getGameRecapUiState.recapBonuses.run {
                // The page gets rank bonus info only when at least one matching bonus exists for
                // the game's date and event.
                bonusFinder.findBonuses(
                    regionManager.region.rankRewards,
                    startDate,
                    event.id,
                ).takeUnless { it.isEmpty() }?.let { teams ->
                    RecapBonusInfo(teams, expBoost)
                }
            }
        )
    }

    // A tap forward or the end of a page's bar: the next page, or closing after the last one.
    fun onNextIndex() {
        // Past the last page this closes the recap. Otherwise the UI is reset before the index
        // moves, so the old animation stops before the new page arrives.
        viewModelScope.launch {
            if (!hasNextRecap()) return@launch finish()
            resetRecap()
            currentIndex.value++
        }
    }

    fun onPreviousIndexClicked() {
        viewModelScope.launch {
            // The index never drops below 0, so tapping back on the first page does nothing.
            if (currentIndex.value <= 0) return@launch
            resetRecap()
            currentIndex.value--
        }
    }

    fun finish() {
        sendUiEffect(BralaNoEffect.Finish)
    }

    /**
     * Callers suspend here for 450 ms after pages are disabled and the stop effect is sent, and
     * only then change the index.
     */
    suspend fun resetRecap() {
        updateUiState { copy(enabled = false) }
        sendUiEffect(BralaNoEffect.StopAnim)
        delay(450)
    }
}
