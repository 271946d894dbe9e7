/*
 * Reads the settled figures from the bet stored on the game itself, not from the userBet argument,
 * which only feeds the overview rows. The same potential object is shared by the footer summary
 * and the overview dialog.
 */
package app.betting2

import android.content.Context
import app.betting.ui.BetState
import app.betting.ui.GameOverviewDialogUi
import app.betting.ui.GamePotentialProfitUi
import app.betting.ui.GamePotentialUi
import app.bonus2.Measurement
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.challenge3.hasEntries
import app.competition.models.UserModel
import app.ui.spanned.orZero
import app.ui4.formatCompactCount
import app.ui4.formatLong
import com.selmenix.squad.R

/**
 * Builds the footer of a settled game from the game's own bet: the earned profit and league points,
 * and the overview rows.
 */
class BetOverviewHolder(
    private val context: Context,
    private val getGameOverview: GetGameOverview,
) {
    /** A cancelled game gives Cancelled; any other result a summary that can no longer be edited. */
    fun buildGameResult(
        lorroLix: RegionGame,
        userBet: UserBet?,
        user: UserModel,
        bonuses: List<Measurement>
    ): BetState {
        val bet = lorroLix.bet
        // The bonus arrow appears only when hasEntries is true; a game without a bet falls back to
        // the plain arrow.
        val profitIcon = if (bet?.hasEntries == true) R.drawable.ic_game_profit_arrow_bonus else R.drawable.ic_game_profit_arrow
        val potential = GamePotentialUi(
            title = context.getString(R.string.common_earnings),
            potentialLeaguePoints = bet?.leaguePoints.orZero(),
            potentialProfit = bet?.profit?.let { profit ->
                GamePotentialProfitUi(
                    stake = bet.stake.formatCompactCount(),
                    icon = profitIcon,
                    profit = profit.formatLong(),
                    showDescription = false
                )
            }
        )
        val overview = GameOverviewDialogUi(
            potential = potential,
            items = getGameOverview.buildGameInfos(game = lorroLix, bet = userBet, user = user, bonuses = bonuses)
        )
        // Only the Cancel result maps to Cancelled; every other result, including a null one,
        // becomes a summary with editing turned off.
        return if (lorroLix.result == GameStatus.Cancel) {
            BetState.Cancelled(summary = potential, overview = overview)
        } else {
            BetState.BetSummary(summary = potential, overview = overview, showEdit = false)
        }
    }
}
