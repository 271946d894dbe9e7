/*
 * Assembles the betting-in-progress state for one game from the user's pending bet. The injected
 * calculators supply the potential league points and the profit. The bonus provider supplies icons
 * for the event card and for the team card that matches the chosen side, and GetGameOverview
 * supplies the overview rows. The profit then feeds two summaries: one that always carries a
 * profit block, and one that drops it when the profit is not positive.
 */
package app.betting2

import android.content.Context
import app.betting.ui.BetState
import app.betting.ui.GameBonusesUi
import app.betting.ui.GameOverviewDialogUi
import app.betting.ui.GamePotentialProfitUi
import app.betting.ui.GamePotentialUi
import app.betting.ui.ImageSource
import app.bonus2.Measurement
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.logic.GameStatusMapper
import app.rewards7.EventLookup
import app.ui4.formatCompactCount
import app.ui4.formatLong
import com.selmenix.squad.R

class BetDetailsBuilder(
    private val appContext: Context,
    private val getGameBoostPercent: CoefCalculator,
    private val getBetLeaguesPoint: LeagueScoreCalculator,
    private val getBonusItems: BonusIconProvider,
    private val getGameOverview: GetGameOverview
) {
    fun buildBetDetails(
        lorroLix: RegionGame,
        bet: UserBet,
        user: UserModel,
        bonuses: List<Measurement>
    ): BetState.Betting {
        val profitTitle = appContext.getString(R.string.games_bet_flow_bottom_title_potential)
        val potentialLeaguePoints = getBetLeaguesPoint.computeLeagueScore(
            lorroLix = lorroLix,
            userBet = bet,
            user = user,
            boosts = bonuses
        )

        // Only the second component of the returned pair is used here; the coefficient in the
        // first slot is discarded.
        val (_, gameProfit) = getGameBoostPercent.calculateCoefForLeague(
            lorroLix = lorroLix,
            userBet = bet,
            user = user,
            boosts = bonuses
        )

        val stakeValue = bet.stake.formatCompactCount()
        // The plain arrow is used only when both the bonus level and the blocker level are null;
        // setting either one switches to the bonus arrow.
        val profitIcon = if (bet.useBonusLevel == null && bet.useBlockerLevel == null) R.drawable.ic_game_profit_arrow else R.drawable.ic_game_profit_arrow_bonus

        val eventId = lorroLix.event.id
        val event = EventLookup.findEventById(user, eventId)

        val gameBet = lorroLix.bet
        // The value on the game's own bet wins over the pending bet's value, and teamNameFor uses
        // it to pick the side whose team card is looked up.
        val betValue = gameBet?.value ?: bet.betValue

        val teamId = GameStatusMapper.teamNameFor(lorroLix, betValue)
        // When no team resolves for the side, the team card stays null and the bonus provider gets
        // no team card.
        val teamEvent = teamId?.let { EventLookup.findEventByTeamId(user, teamId) }

        val bonusesList = getBonusItems.bonusIcons(
            userBet = bet,
            eventCard = event,
            teamCard = teamEvent
        )

        val bonusesText = if (bonusesList.isEmpty()) {
            appContext.getString(R.string.games_bet_flow_bonus_add)
        } else {
            appContext.getString(R.string.games_bet_flow_bonus_edit)
        }

        // Pads the icon row. An empty list becomes two Empty placeholders, and one to three icons
        // get one leading Empty (for example, 2 icons become 3 entries). Four or more icons pass
        // unchanged.
        val bonusImages = when {
            bonusesList.isEmpty() -> List(2) { ImageSource.Empty }
            bonusesList.size < 4 -> listOf(ImageSource.Empty) + bonusesList
            else -> bonusesList
        }

        val gameInfos = getGameOverview.buildGameInfos(
            game = lorroLix,
            bet = bet,
            user = user,
            bonuses = bonuses
        )

        // The description flag is true only for a zero or negative profit; a profit of 0 keeps the
        // block but shows the description.
        val potentialProfit = GamePotentialProfitUi(
            stake = stakeValue,
            icon = profitIcon,
            profit = gameProfit.formatLong(),
            showDescription = (gameProfit <= 0)
        )

        val summaryWhenHidden = GamePotentialUi(
            title = profitTitle,
            potentialLeaguePoints = potentialLeaguePoints,
            potentialProfit = potentialProfit
        )

        // In the dialog summary, a profit of 0 or less removes the profit block entirely, unlike
        // summaryWhenHidden, which always keeps one.
        val summary = GamePotentialUi(
            title = profitTitle,
            potentialLeaguePoints = potentialLeaguePoints,
            potentialProfit = gameProfit.takeIf { it > 0 }?.let {
                GamePotentialProfitUi(
                    stake = stakeValue,
                    icon = profitIcon,
                    profit = it.formatLong(),
                    showDescription = false
                )
            }
        )

        val overview = GameOverviewDialogUi(
            potential = summary,
            items = gameInfos
        )

        // The stake is passed here as the raw number, while both profit blocks hold its compact
        // formatted text.
        return BetState.Betting(
            potential = summaryWhenHidden,
            overview = overview,
            stake = bet.stake,
            bonuses = GameBonusesUi(
                text = bonusesText,
                bonuses = bonusImages
            )
        )
    }
}
