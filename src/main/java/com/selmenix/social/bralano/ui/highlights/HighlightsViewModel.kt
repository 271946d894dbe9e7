/*
 * Builds the screen state for paging through the user's highlights one at a time. The repository's
 * games pass through HighlightsFlowMapper into a cached state flow, which is combined with the
 * selected index and the current user. Each recomputation maps the highlight at that index into a
 * background, a progress header, a score card, point and coin texts, and info rows. The click
 * handlers either move currentIndex or dispatch an end or share effect, and a new index triggers a
 * fresh state. The background choice reads the previously published state.
 */
package com.selmenix.social.bralano.ui.highlights

import account.sync.UserSync
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import badges.GetChallengeBadges
import app.lifecycle.BaseViewModel
import app.boost.Boost.Blocker
import app.boost.Boost.Weltavik
import app.locale.blockerIconSmall as blockerIcon
import app.locale.boostIconSmall as weltavikIcon
import app.cards3.cardDrawableRes
import app.rewards7.EventLookup.findEventById as findEventCard
import app.rewards7.EventLookup.findEventByTeamId as findTeamCard
import com.selmenix.social.R
import app.ui.spanned.orZero
import app.ui4.formatLong as formatCoins
import app.ui4.formatInt as formatPoints
import app.lastseen.GameStateRepository
import app.highlight.model.BetType
import app.highlight.model.Highlight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.progress.SelvaTraBarUiState
import app.bralano.highlights.HighlightBackgrounds
import app.bralano.highlights.HighlightItem as HighlightsUserAction
import analytics.RecapPageEvent as Event
import app.highlights.HighlightIconUi
import app.highlights.HighlightInfoUi
import app.highlights.HighlightsUi as HighlightsFlowUiState
import app.score.ScoreCardUi
import app.score.ScoreEventUi
import app.score.ScoreResultType
import app.score.ScoreTeamUi
import app.score.TeamImage
import app.ui.timer.formatTimeLeft
import app.logging.Analytics.TrackingEventListener
import app.share2.ShareType
import com.selmenix.squad.R as SquadR

public class HighlightsViewModel(
  appContext: Context,
  getChallengeBadges: GetChallengeBadges,
  userManager: UserSync,
  private val highlightManager: GameStateRepository,
  private val trackingService: TrackingEventListener,
) : BaseViewModel<HighlightsFlowUiState, HighlightsUserAction>(HighlightsFlowUiState()) {
  /**
   * Never drops below 0, and only grows while hasNext reports another highlight.
   */
  private val currentIndex: MutableStateFlow<Int> = MutableStateFlow(0)
  /**
   * WhileSubscribed() with no timeout stops the upstream as soon as nothing collects it. The flow
   * starts as an empty list, and hasNext reads its latest value.
   */
  private val highlights: StateFlow<List<Highlight>> =
    HighlightsFlowMapper(highlightManager.gamesFlow)
      .stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList(),
      )

  /**
   * Recomputes on every change of the index, the list or the user. The upstream stays active for
   * two seconds after the last collector leaves.
   */
  private val uiState: StateFlow<HighlightsFlowUiState> =
    combine(
      currentIndex,
      NonNullListFlow(highlights),
      userManager.userFlow,
    ) { index, event, user ->
      val game = event.getOrNull(index)
      if (game != null) {
        val hasNext = hasNext()
        // Tracking runs inside the transform, so an event is sent for every recomputation with a
        // game on screen, including one caused only by a user update.
        trackingService.trackEvent(
          Event(
            origin = game.id,
            showoff = "League",
            last = hasNext,
            first = currentIndex.value > 0,
          ),
        )
        val combien = event.size
        // A single highlight gets no progress bar, no timer and symmetric padding.
        val hasGames = combien > 1
        val userBet = game.userBet
        val betResult = game.betResult
        // A bet wins when its type equals the result type, e.g. a Home bet on a Home result.
        val isWin = betResult.type == userBet.type

        // A positive stake selects the coin backgrounds, the coin text and the bet info row.
        val leaguePoints: Long = userBet.stake
        val hasCoins = leaguePoints > 0
        // Four cases: a win with a stake draws from the win backgrounds, and a win without one
        // uses the empty win drawable. Losses split the same way.
        val background =
          when {
            isWin -> {
              when {
                hasCoins -> pickRandomDifferent(HighlightBackgrounds.winBackgrounds)
                else -> SquadR.drawable.bg_highlight_win_empty
              }
            }
            hasCoins -> pickRandomDifferent(HighlightBackgrounds.lossBackgrounds)
            else -> SquadR.drawable.bg_highlight_loose_empty
          }
        val contentPadding =
          if (hasGames) {
            PaddingValues(start = 24.dp, end = 16.dp)
          } else {
            PaddingValues(horizontal = 24.dp)
          }
        // The progress bar spans all highlights and marks this one's index, e.g. index 1 of 3.
        val progress = if (hasGames) {
          SelvaTraBarUiState(
            index = index,
            totalProgressCount = combien,
            durationInMillis = 5_000,
          )
        } else {
          null
        }
        val timer = if (hasGames) {
          formatTimeLeft(
            appContext = appContext,
            start = h90.h_2.K(),
            end = h90.h_2(game.game.result.date),
          )
        } else {
          null
        }

        // Header
        val headerScoreEvent =
          ScoreEventUi(
            logoUrl = game.game.event.logo,
            name = game.game.event.name,
          )
        // Score
        val pos = game.game.detail
        // A team without a logo falls back to its color and the first letter of its name.
        // isSelected marks the side the user bet on, and isWin is the bet outcome, set the same on
        // both teams.
        val homeTeamScore =
          ScoreTeamUi(
            name = game.game.homeTeam.name,
            image =
            if (game.game.homeTeam.logo.isEmpty()) {
              TeamImage.Empty(
                color = game.game.homeTeam.color,
                name = game.game.homeTeam.name.take(1),
              )
            } else {
              TeamImage.Image(
                url = game.game.homeTeam.logo,
              )
            },
            isWin = isWin,
            isSelected =
            userBet.type == BetType.Home,
            // The score is only shown when the game has no detail text
            score = game.game.result.homeScore.takeIf { pos == null },
          )
        val awayTeamScore =
          ScoreTeamUi(
            name = game.game.awayTeam.name,
            image =
            if (game.game.awayTeam.logo.isEmpty()) {
              TeamImage.Empty(
                color = game.game.awayTeam.color,
                name = game.game.awayTeam.name.take(1),
              )
            } else {
              TeamImage.Image(
                url = game.game.awayTeam.logo,
              )
            },
            isWin = isWin,
            isSelected =
            userBet.type == BetType.Away,
            score = game.game.result.awayScore.takeIf { pos == null },
          )
        val gameResult =
          when (userBet.type) {
            BetType.Draw -> ScoreResultType.Draw
            else -> ScoreResultType.Default
          }
        // The detail text becomes the card's question. profit stays null, and coin changes travel
        // in the state's coins field instead.
        val scoreUi =
          ScoreCardUi(
            event = headerScoreEvent,
            question = pos,
            homeTeam = homeTeamScore,
            awayTeam = awayTeamScore,
            resultType = gameResult,
            profit = null,
          )

        // Positive points get a plus prefix, zero and negative values are formatted as is, and
        // missing points give no text.
        val pointsAmount =
          betResult.leaguePoints?.let { points ->
            if (points > 0) {
              "+ ${points.formatPoints()}"
            } else {
              points.formatPoints()
            }
          }
        // The text appears only when profit is non-null and the stake is positive. A win shows the
        // formatted profit with a plus. A loss ignores profit and nets the stake against the coins
        // blocked by Blocker bonuses: a stake of 100 with 30 blocked gives "- 70", while 120
        // blocked gives "+ 100".
        val coinsAmount =
          betResult.profit?.let { coins ->
            if (hasCoins) {
              if (isWin) {
                "+ ${coins.formatCoins()}"
              } else {
                val blockerLost = userBet.bonusesUsed.filterIsInstance<Blocker>().sumOf { it.ammountBlocked.orZero() }
                if (leaguePoints <= blockerLost) {
                  "+ ${leaguePoints.formatCoins()}"
                } else {
                  "- ${(leaguePoints - blockerLost).formatCoins()}"
                }
              }
            } else {
              null
            }
          }
        val betInfo = if (leaguePoints > 0) {
          HighlightInfoUi(
            title = appContext.getString(R.string.games_bet_flow_bottom_coins_bet),
            value = leaguePoints.toString(),
            icons = listOf(
              HighlightIconUi.ResIcon(SquadR.drawable.ic_coin_small),
            ),
          )
        } else {
          null
        }

        val challenges =
          getChallengeBadges
            .getBadges(user.rankings, game.game.leagueId, game.game.event.id)
            .takeIf { it.isNotEmpty() }
        // The bonus is multiplied by 100 and truncated, e.g. 0.15 becomes 15. Anything under 0.01
        // truncates to 0 and hides the row even when badges exist. The sign follows the win.
        val challengesInfo = if (challenges != null && (userBet.challengeBonus * 100).toInt() > 0) {
          HighlightInfoUi(
            title = appContext.getString(R.string.common_challenges),
            value = if (isWin) "+ ${(userBet.challengeBonus * 100).toInt()}" else "- ${(userBet.challengeBonus * 100).toInt()}",
            icons = challenges.map { HighlightIconUi.AsyncIcon(it) },
          )
        } else {
          null
        }

        // Every used bonus maps to its level's small icon. The list is mutable so that card icons
        // can be appended.
        val bonus =
          userBet.bonusesUsed.map {
            when (it) {
              is Blocker -> HighlightIconUi.ResIcon(it.level.blockerIcon())
              is Weltavik -> HighlightIconUi.ResIcon(it.level.weltavikIcon())
            }
          }.toMutableList()
        // Only a Home or Away bet looks up a card for the backed team, so a Draw bet adds no team
        // card icon.
        val card =
          when (userBet.type) {
            BetType.Home -> game.game.homeTeam.id
            BetType.Away -> game.game.awayTeam.id
            else -> null
          }?.let { id -> findTeamCard(user, id) }
        if (card != null) {
          bonus.add(HighlightIconUi.ResIcon(cardDrawableRes(card.card.rarity)))
        }
        // Any event card the user owns adds one epic card icon, whatever the bet type.
        if (findEventCard(user, game.game.event.id) != null) {
          bonus.add(HighlightIconUi.ResIcon(SquadR.drawable.ic_card_epic_24))
        }
        val bonusCount = bonus.size
        // The plural title follows the total icon count, so bonus and card icons together decide
        // it. The row's value is empty.
        val bonusInfo = if (bonusCount > 0) {
          val title =
            appContext.resources.getQuantityString(R.plurals.games_bet_flow_bottom_bonus_title, bonusCount)
          HighlightInfoUi(title, "", bonus)
        } else {
          null
        }

        // Rows keep the order bet, challenges, bonuses, and absent rows are dropped.
        val bottomInfo = listOfNotNull(betInfo, challengesInfo, bonusInfo)

        return@combine HighlightsFlowUiState(
          background = background,
          horizontalScreenPadding = contentPadding,
          header = progress,
          timeLeft = timer,
          score = scoreUi,
          leaguePoints = pointsAmount,
          coins = coinsAmount,
          infos = bottomInfo,
        )
      }
      // Reached when the index has no game, for example while the list is still empty before its
      // first emission. The same default is the initial stateIn value.
      HighlightsFlowUiState()
    }.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(2_000),
      HighlightsFlowUiState(),
    )

  override fun createUiStateFlow(): Flow<HighlightsFlowUiState> = uiState

  /**
   * With 3 highlights, index 1 gives true and index 2 gives false. It reads the cached list, not
   * the combine argument.
   */
  private fun hasNext(): Boolean = currentIndex.value + 1 < highlights.value.size

  fun onBackClick() = dispatchUiEffect(HighlightsUserAction.EndOfHighlights)

  /** The next highlight; after the last one, the end of the highlights (the screen closes). */
  fun onNextClick() {
    if (hasNext()) currentIndex.value++ else dispatchUiEffect(HighlightsUserAction.EndOfHighlights)
  }

  fun onPreviousClick() {
    // At index 0 nothing happens and no effect is dispatched.
    if (currentIndex.value > 0) currentIndex.value--
  }

  /** Shares the highlight on screen to the chosen target. */
  fun onShareClick(type: ShareType) = dispatchUiEffect(HighlightsUserAction.Share(type, uiStateFlow.value))

  /**
   * Reads the background of the state already published and keeps drawing until the pick differs
   * from it, so consecutive highlights with a stake change backdrop. With no current background it
   * takes any entry, or null for an empty list.
   */
  private fun pickRandomDifferent(backgrounds: List<Int>): Int? {
    val currentBg = uiStateFlow.value.background
    return if (currentBg != null) {
      var newBg = backgrounds.random()
      while (newBg == currentBg) {
        newBg = backgrounds.random()
      }
      newBg
    } else {
      backgrounds.randomOrNull()
    }
  }
}
