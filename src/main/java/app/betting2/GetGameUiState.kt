/*
 * Assembles the full list-card state for one game: start time or status tag, score and its color,
 * footer bet section, and the three outcome tiles. Editability comes from the start date, any
 * existing bet and the club subscription. The footer is delegated to one of three builders chosen
 * from live, bet and result state. Each tile is built by GetGameTeamUiState. When canAddBet is
 * true, the game is replaced by its withBet(null) result before anything bet-related is computed,
 * so the user's pending bet drives the footer and the tiles.
 */
package app.betting2

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.betting.ui.BetState
import app.betting.ui.GameResultUiState
import app.betting.ui.GameStatusUi
import app.betting.ui.GameUiState
import app.bonus2.Measurement
import app.challenge3.GameStatus
import app.challenge3.MatchResult2
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.logic.FirstBetPromptChecker
import app.games.logic.GameStatusMapper
import odds.OddFormat
import app.theme.SelmenixColors
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalDate
import app.ui.spanned.orZero
import app.ui4.capitalize
import app.ui4.formatTime
import app.ui4.formatWithPattern
import h90.h_2
import com.selmenix.squad.R
import java.util.Locale

class GetGameUiState(
    private val context: Context,
    private val getGameFooterPendingUiState: LorroLixDetailsBuilder,
    private val getGameFooterResultUiState: BetOverviewHolder,
    private val getGameFooterBettingUiState: BetDetailsBuilder,
    private val getGameLiveStatusUiState: LiveScoreLabelBuilder,
    private val getGameTeamUiState: GetGameTeamUiState,
    private val gamesUtils: FirstBetPromptChecker,
    private val getGameResultUiState: SideSwitchMapHolder
) {

    fun createUiState(
        lorroLix: RegionGame,
        oddFormat: OddFormat,
        userBet: UserBet?,
        user: UserModel,
        bonuses: List<Measurement>,
        canAddBet: Boolean
    ): GameUiState {
        val isPlus = user.clubSubscription != null
        val startsSoon = lorroLix.startDate.isAfter(DateTime.now())
        val hasBet = lorroLix.bet != null
        // Editable means the game has not started, has no bet, and the user is subscribed or the
        // start is within 24 hours; for a non-subscriber a game 5 hours away is editable and one
        // 30 hours away is not.
        val isGameEditable = startsSoon && !hasBet && (
                isPlus || DateTime.now().plusHours(24).isAfter(lorroLix.startDate))
        val changeBetSelection = isGameEditable || canAddBet
        // True only for a future game with no bet, no subscription and a start more than 24 hours
        // away; the 30-hour example above gives true. It is returned as isLock.
        val isLorroLixInPast = lorroLix.startDate.isAfter(DateTime.now()) &&
                lorroLix.bet == null &&
                user.clubSubscription == null &&
                lorroLix.startDate
                    .isAfter(DateTime.now().plusHours(24))

        // Read before the reassignment on the next line, from the game as passed in.
        val tagLabel = lorroLix.event.name.uppercase(Locale.ROOT)
        val lorroLix = if (canAddBet) lorroLix.withBet(null) else lorroLix
        val formattedDate = h_2(lorroLix.startDate).formatTime()
            .let { date ->
                if (lorroLix.startDate.toLocalDate() != LocalDate.now()) {
                    formatWithPattern("EEE d | HH:mm", h_2(lorroLix.startDate)).capitalize()
                } else date
            }?.takeIf { lorroLix.startDate.isAfter(DateTime.now()) && lorroLix.result != GameStatus.Cancel }

        // Null or empty details give no question.
        val question = lorroLix.detail.takeUnless { it.isNullOrEmpty() }
        val liveStatus = lorroLix.isLive
        val bet = lorroLix.bet
        val result = lorroLix.result



        // Precedence: cancelled, then live (no tag), then a settled bet (win or lost via isWon),
        // and otherwise ended. The ended tag only appears when no start time is shown.
        val tag = if (result == GameStatus.Cancel) {
            GameStatusUi(
                context.getString(R.string.match_tag_canceled).uppercase(Locale.ROOT),
                SelmenixColors().warmGrey,
                SelmenixColors().white
            )
        } else if (liveStatus){
            null
        }
        else if (bet != null && result != null) {
            if (GameStatusMapper.isWon(lorroLix)) {
                GameStatusUi(
                    context.getString(R.string.common_win).uppercase(Locale.ROOT),
                    SelmenixColors().warmCian,
                    SelmenixColors().white
                )
            } else {
                GameStatusUi(
                    context.getString(R.string.common_lost).uppercase(Locale.ROOT),
                    SelmenixColors().warmPink,
                    SelmenixColors().white
                )
            }
        }
        else {
            GameStatusUi(
                context.getString(R.string.match_tag_ended).uppercase(Locale.ROOT),
                SelmenixColors().warmGrey,
                SelmenixColors().white
            )
        }

        val showedTag = if (formattedDate == null)  tag else null

        // The first matching case wins. A pending user bet while canAddBet is true gives the
        // betting footer. A live game with a bet gives the pending footer, and a result with a bet
        // profit gives the result footer. A bet without a result also gives the pending footer,
        // and no bet or result but a pending user bet gives the betting footer. Anything else is
        // Empty.
        val betState = when {
            canAddBet && userBet != null -> getGameFooterBettingUiState.buildBetDetails(
                lorroLix,
                userBet,
                user,
                bonuses
            )

            liveStatus && bet != null -> getGameFooterPendingUiState.buildGameDetails(
                lorroLix,
                userBet,
                user,
                bonuses
            )

            result != null && bet?.profit != null -> getGameFooterResultUiState.buildGameResult(
                lorroLix,
                userBet,
                user,
                bonuses
            )

            bet != null && result == null -> getGameFooterPendingUiState.buildGameDetails(
                lorroLix,
                userBet,
                user,
                bonuses
            )

            bet == null && result == null && userBet != null -> getGameFooterBettingUiState.buildBetDetails(
                lorroLix,
                userBet,
                user,
                bonuses
            )

            else -> BetState.Empty
        }


        // Every tile receives changeBetSelection as its editability flag.
        val homeTeamUiState = getGameTeamUiState.createTeamUiState(
            lorroLix,
            user,
            userBet,
            MatchResult2.Home,
            oddFormat,
            changeBetSelection
        )

        val drawTeamUiState = getGameTeamUiState.createTeamUiState(
            lorroLix,
            user,
            userBet,
            MatchResult2.Draw,
            oddFormat,
            changeBetSelection
        )

        // The draw tile is always built but returned only when the game has a draw odd.
        val isDrawNullable = lorroLix.drawOdd != null

        val awayTeamUiState = getGameTeamUiState.createTeamUiState(
            lorroLix,
            user,
            userBet,
            MatchResult2.Away,
            oddFormat,
            changeBetSelection
        )

        val homeScore = lorroLix.homeScore
        val awayScore = lorroLix.awayScore
        // Both scores must be present, e.g. "2 - 1"; otherwise no result is shown.
        val scoreText = if (homeScore != null && awayScore != null) {
            "${homeScore} - ${awayScore}"
        } else null

        // True when the game is won or the bet's pick matches the current score; a Home pick at 2
        // - 1 gives true, a Draw pick at 1 - 2 gives false, and no bet gives true.
        val score = scoreText?.let {
            val color = if (GameStatusMapper.isWon(lorroLix)) {
                true
            } else when (bet?.value) {
                GameStatus.Home -> (homeScore.orZero() > awayScore.orZero())
                GameStatus.Draw -> homeScore == awayScore
                GameStatus.Away -> (homeScore.orZero() < awayScore.orZero())
                else -> true
            }
            GameResultUiState(
                color = Color(if (color) 0xFF219899 else 0xFFFF17DA),
                result = it
            )
        }

        val liveStatusUiState = getGameLiveStatusUiState.buildLiveStatus(lorroLix)

        return GameUiState(
            lorroLixId = lorroLix.id,
            eventName = tagLabel,
            startTime = formattedDate,
            liveTiming = liveStatusUiState,
            question = question,
            isBeteable = changeBetSelection,
            status = showedTag,
            result = score,
            sportColor = lorroLix.sport,
            footer = betState,
            homeTeam = homeTeamUiState,
            awayTeam = awayTeamUiState,
            drawTeam = if(isDrawNullable) drawTeamUiState else null,
            isLock = isLorroLixInPast
        )
    }
}
