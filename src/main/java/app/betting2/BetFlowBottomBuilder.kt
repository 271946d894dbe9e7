/*
 * Builds the rows shown under a game in the bet flow: potential winnings, stake, challenge rows,
 * the boosted odd, bonus icons, coins recovered by a blocker and experience. buildItems first
 * finds the user's card for the backed team and a card for the game's event that is valid today.
 * It feeds both cards and the measurements to CoefCalculator once. It then asks each helper for
 * its row and appends only the non-null ones, so the display order is the order of appending. The
 * single boosted odd is reused for its own row and for the XP estimate.
 */
package app.betting2

import android.content.Context
import app.bonus2.Measurement
import app.boost.Boost
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.games.logic.GameStatusMapper
import app.graphql2.UserInfo
import app.model.card.CardMapper
import app.ui4.formatSigned
import org.threeten.bp.LocalDate
import java.util.Locale

class BetFlowBottomBuilder(
    context: Context,
    getGameXp: Any?, // its type is lost and it is never read: gameXp() below builds the XP row
    getGameBoostPercent: CoefCalculator,
    getGameChallengeInfos: GetGameChallengeInfos,
    getGameChallengeWithoutBoostsInfos: GetGameChallengeWithoutBoostsInfos,
    getGameBonusInfos: BonusItemBuilder,
) {
    val context = context
    private val gameXp = getGameXp
    private val gameBoostPercent = getGameBoostPercent
    val gameChallengeInfos = getGameChallengeInfos
    val gameChallengeWithoutBoostsInfos = getGameChallengeWithoutBoostsInfos
    val gameBonusInfos = getGameBonusInfos

    /**
     * Every helper gets null for the pending bet, so all values come from the game's placed bet
     * and the given measurements.
     */
    fun buildItems(game: RegionGame, user: UserInfo, bonuses: List<Measurement>): List<app.betting.ui.GameOverviewItemUiState> {
        val items = mutableListOf<app.betting.ui.GameOverviewItemUiState>()
        val bet = game.bet
        val teamId = GameStatusMapper.teamNameFor(game, bet?.value)
        // The team card is the user's first new card whose team id matches the team the placed bet
        // backs. It stays null when there is no bet or no match.
        val teamCard = teamId?.let { team -> user.newCards.firstOrNull { it.userCard.teamId == team }?.userCard }?.let { CardMapper.toCardItem(it) }
        val today = LocalDate.now()
        // A card with no start or end date counts as open on that side, because `!= true` lets
        // null pass.
        val eventCard = user.newCards.firstOrNull {
            it.userCard.eventId == game.event.id &&
                (it.userCard.startDate?.isAfter(today) != true) &&
                (it.userCard.endDate?.isBefore(today) != true)
        }?.userCard?.let { CardMapper.toCardItem(it) }
        // The same coef feeds the odd row and calculateGameXp, so both always agree.
        val coef = gameBoostPercent.calculateCoef(bonuses, game, null, teamCard, eventCard)
        val potential = betPotentialItem(game)
        if (potential != null) items += potential
        val stake = stakeItem(game, null)
        if (stake != null) items += stake
        val challenge = gameChallengeInfos.buildItem(bonuses, game, null, teamCard, eventCard)
        if (challenge != null) items += challenge
        val noBoosts = gameChallengeWithoutBoostsInfos.buildChallengeWithoutBoostsInfo(game, null)
        if (noBoosts != null) items += noBoosts
        // This row is added unconditionally. When calculateCoef falls back to 0.0 because there is
        // no bet value or odds, it reads "x0.0".
        items += app.betting.ui.GameOverviewItemUiState(context.getString(com.selmenix.squad.R.string.games_bet_flow_bottom_odd_boosted), "x${coef.coeff}", emptyList(), app.betting.ui.GameOverviewItemType.Coef)
        val bonusItem = gameBonusInfos.bonusItem(null, eventCard, teamCard)
        if (bonusItem != null) items += bonusItem
        val coinsRecovered = coinRecoveredItem(game, bonuses)
        if (coinsRecovered != null) items += coinsRecovered
        val xp = calculateGameXp(game, coef.coeff, user)
        val xpItem = gameXp(xp)
        if (xpItem != null) items += xpItem
        return items
    }

    /**
     * Returns null when there is no bet, the stake is zero or the game is settled as lost. Only
     * then is a winnings row shown.
     */
    private fun betPotentialItem(game: RegionGame): app.betting.ui.GameOverviewItemUiState? {
        // A settled profit wins over the potential profit.
        val profit = game.bet?.let { it.profit ?: it.potentialProfit } ?: return null
        val stake = game.bet?.stake ?: 0L
        if (stake == 0L) return null
        if (game.result != null && GameStatusMapper.isLost(game)) return null
        val color = if (game.result != null && GameStatusMapper.isWon(game)) app.betting.ui.OverrideTintType.Green else null
        val potentialLabel = if (game.result != null && GameStatusMapper.isWon(game)) {
            context.getString(com.selmenix.squad.R.string.common_earnings)
        } else {
            context.getString(com.selmenix.squad.R.string.games_bet_flow_bottom_title_potential)
        }
        // A profit of 150 shows "+150". Zero shows "0", and a negative value keeps its own minus
        // sign.
        val value = if (profit > 0L) "+$profit" else profit.toString()
        return app.betting.ui.GameOverviewItemUiState(color, potentialLabel, value, listOf(app.betting.ui.ImageSource.Icon(com.selmenix.squad.R.drawable.ic_coin_medium)), app.betting.ui.GameOverviewItemType.Winnings)
    }

    /**
     * A pending bet's stake wins over the placed bet's stake. The row is skipped when neither
     * exists or the stake is zero.
     */
    fun stakeItem(game: RegionGame, userBet: UserBet?): app.betting.ui.GameOverviewItemUiState? {
        val stake = userBet?.stake ?: game.bet?.stake ?: return null
        if (stake == 0L) return null
        val color = if (game.result != null && GameStatusMapper.isLost(game)) app.betting.ui.OverrideTintType.Pink else null
        // A stake of 50 reads "+50" for a won game and "-50" otherwise. The tint is checked only
        // on settled games, but the sign is not.
        val value = (if (GameStatusMapper.isWon(game)) "+" else "-") + stake
        return app.betting.ui.GameOverviewItemUiState(color, context.getString(com.selmenix.squad.R.string.games_bet_flow_bottom_coins_bet), value, listOf(app.betting.ui.ImageSource.Icon(com.selmenix.squad.R.drawable.ic_coin_medium)), app.betting.ui.GameOverviewItemType.Stake)
    }

    /**
     * Shown only for a settled, lost game whose placed bet used a blocker boost with a matching
     * integer measurement.
     */
    fun coinRecoveredItem(game: RegionGame, boosts: List<Measurement>): app.betting.ui.GameOverviewItemUiState? {
        if (game.result == null || game.bet == null) return null
        if (!GameStatusMapper.isLost(game)) return null
        val blocker = game.bet.usedBonuses.filterIsInstance<Boost.Blocker>().firstOrNull()?.level ?: return null
        val measurement = boosts.filterIsInstance<Measurement.IntMeasurement>().firstOrNull { it.level == blocker } ?: return null
        // The refund is capped at the stake. A blocker worth 300 on a 200 stake recovers 200.
        val recovered = minOf(measurement.intValue.toLong(), game.bet.stake)
        return app.betting.ui.GameOverviewItemUiState(type = app.betting.ui.GameOverviewItemType.Blocker, title = "Coins recovered", description = recovered.toString(), assets = listOf(app.betting.ui.ImageSource.Icon(com.selmenix.squad.R.drawable.ic_coin_medium)))
    }

    private fun gameXp(gameXp: Int?): app.betting.ui.GameOverviewItemUiState? {
        if (gameXp == null) return null
        // Upper-casing with Locale.ROOT keeps the text the same whatever the device locale is.
        return app.betting.ui.GameOverviewItemUiState(title = context.getString(com.selmenix.squad.R.string.common_experience), description = context.getString(com.selmenix.squad.R.string.common_spaced_xp, gameXp.formatSigned()).uppercase(Locale.ROOT), assets = listOf(app.betting.ui.ImageSource.Icon(com.selmenix.squad.R.drawable.ic_experience)), type = app.betting.ui.GameOverviewItemType.Experience)
    }

    /**
     * The XP stored on the bet always wins. An estimate is computed only when that XP is null and
     * both a division and an odd are known. Otherwise the stored XP, possibly null, is returned.
     */
    private fun calculateGameXp(game: RegionGame, coef: Double?, user: UserInfo): Int? {
        val xp = game.bet?.xp
        val division = user.division ?: return xp
        val odd = coef ?: game.bet?.odd ?: return xp
        if (xp != null) return xp
        // XP scales with the odd; lower division numbers earn more per odd
        return when (division) {
            // Division 1 with odd 2.5 gives 500. Past division 4 the factor is (15 - division) *
            // 10, so division 5 with odd 2.0 gives 200. A 0.0 coef gives 0, not null.
            1 -> (odd * 200).toInt()
            2 -> (odd * 160).toInt()
            3 -> (odd * 140).toInt()
            4 -> (odd * 120).toInt()
            else -> (odd * ((15 - division) * 10)).toInt()
        }
    }
}
