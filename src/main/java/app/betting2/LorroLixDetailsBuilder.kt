/*
 * Builds the summary for a game that already has a placed bet. It takes the potential profit and
 * league points stored on the game's own bet instead of recomputing them. The overview rows still
 * come from GetGameOverview using the pending userBet. Editing is offered only while the game's
 * start date is after the value read from h_2.K().raw.
 */
package app.betting2

import android.content.Context
import app.betting.ui.BetState
import app.betting.ui.GameOverviewDialogUi
import app.betting.ui.GamePotentialProfitUi
import app.betting.ui.GamePotentialUi
import app.bonus2.Measurement
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.challenge3.hasEntries
import app.competition.models.UserModel
import app.ui.spanned.orZero
import app.ui4.formatCompactCount
import app.ui4.formatLong
import com.selmenix.squad.R
import h90.h_2

class LorroLixDetailsBuilder(
    private val context: Context,
    private val getGameOverview: GetGameOverview
) {
    fun buildGameDetails(
        lorroLix: RegionGame,
        userBet: UserBet?,
        user: UserModel,
        bonuses: List<Measurement>
    ): BetState.BetSummary {
        val profitTitle = context.getString(R.string.games_bet_flow_bottom_title_potential)
        val bet = lorroLix.bet
        // The potential profit is kept only for a positive stake; a stake of 0 or a missing bet
        // gives no profit block.
        val potentialProfit = if (bet != null && bet.stake > 0) bet.potentialProfit else null
        val potentialLeaguePoints = bet?.potentialLeaguePointsWin.orZero()
        // A missing bet is formatted as a zero stake.
        val stakeValue = (bet?.stake ?: 0L).formatCompactCount()
        val profitIcon = if (bet?.hasEntries == true) R.drawable.ic_game_profit_arrow_bonus else R.drawable.ic_game_profit_arrow

        val gameInfos = getGameOverview.buildGameInfos(
            game = lorroLix,
            bet = userBet,
            user = user,
            bonuses = bonuses
        )

        val potentialProfitUi = if (potentialProfit != null) {
            GamePotentialProfitUi(
                stake = stakeValue,
                icon = profitIcon,
                profit = potentialProfit.formatLong(),
                showDescription = false
            )
        } else {
            null
        }
        val potential = GamePotentialUi(
            title = profitTitle,
            potentialLeaguePoints = potentialLeaguePoints,
            potentialProfit = potentialProfitUi
        )
        // The footer summary and the dialog's potential are built from the same values as separate
        // objects with equal content.
        val summary = BetState.BetSummary(
            summary = GamePotentialUi(
                title = profitTitle,
                potentialLeaguePoints = potentialLeaguePoints,
                potentialProfit = if (potentialProfit != null) GamePotentialProfitUi(
                    stake = stakeValue,
                    icon = profitIcon,
                    profit = potentialProfit.formatLong(),
                    showDescription = false
                ) else null
            ),
            overview = GameOverviewDialogUi(
                potential = potential,
                items = gameInfos
            ),
            showEdit = lorroLix.startDate.isAfter(h_2.K().raw)
        )
        return summary
    }
}
