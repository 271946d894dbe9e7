/*
 * Computes a bet's boosted odd and the profit it implies. Each multiplier is clamped to between 1
 * and 2 before use. The placed bet's values win over a pending bet's values throughout.
 * calculateCoefForLeague looks up the user's team and event cards and then delegates to
 * calculateCoef.
 */
package app.betting2

import app.bonus2.Measurement
import app.boost.Boost
import app.boost.BonusLevel
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.games.logic.GameStatusMapper
import app.model.card.CardItem
import app.rewards7.EventLookup
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import app.competition.models.UserModel

object CoefCalculator {
    /**
     * Returns the value of the first double measurement at that level. It returns 0.0 when the
     * level is null or has no match.
     */
    fun boostForBonus(bonusLevel: BonusLevel?, bonuses: List<Measurement>): Double {
        if (bonusLevel == null) return 0.0
        return bonuses
            .filterIsInstance<Measurement.DoubleMeasurement>()
            .firstOrNull { it.level == bonusLevel }
            ?.doubleValue
            ?: 0.0
    }

    fun calculateCoef(boosts: List<Measurement>, game: RegionGame, userBet: UserBet?, teamCard: CardItem?, eventCard: CardItem?): GameCoeffAndProfit {
        val bet = game.bet
        // With no bet value from either source, or no odds for it below, the result is 0.0 odd and
        // 0 profit.
        val coeffToUse = bet?.value ?: userBet?.betValue ?: return GameCoeffAndProfit(0.0, 0)
        val odds = GameStatusMapper.oddsFor(game, coeffToUse) ?: return GameCoeffAndProfit(0.0, 0)
        val stake = bet?.stake ?: userBet?.stake ?: 0L
        val usedBonus = bet?.usedBonuses?.filterIsInstance<Boost.Weltavik>()?.firstOrNull()?.level ?: userBet?.useBonusLevel
        // The Small level is looked up only to fill the value. boostValue below discards it when
        // no bonus was used, leaving a multiplier of 1.0.
        val boostPercent = 1 + boostForBonus(usedBonus ?: BonusLevel.Small, boosts)
        val boostUsed = usedBonus != null
        val eventBonus = 1 + (eventCard?.bonus?.toDouble() ?: 0.0)
        val teamBonus = 1 + (teamCard?.bonus?.toDouble() ?: 0.0)
        val normalStake = stake.coerceAtLeast(0L)
        val boostValue = if (boostUsed) boostPercent else 1.0
        val normalBoost = min(max(boostValue, 1.0), 2.0)
        val normalEventBonus = min(max(eventBonus, 1.0), 2.0)
        val normalTeamBonus = min(max(teamBonus, 1.0), 2.0)
        // Event and team bonuses add together, then multiply the boost and the odds. For odds 2.0,
        // a 0.5 boost, no event card and a 0.2 team bonus, the result is 1.2 * 1.5 * 2.0 = 3.6.
        // Rounding keeps two decimals.
        val coef = Math.round((normalEventBonus - 1 + normalTeamBonus) * (normalBoost * odds) * 100.0) / 100.0
        // A stake of 50 at 3.6 gives a profit of 180. A negative stake is treated as 0.
        val profit = (normalStake * coef).roundToLong()
        return GameCoeffAndProfit(coef, profit)
    }

    fun calculateCoefForLeague(lorroLix: RegionGame, userBet: UserBet?, user: UserModel, boosts: List<Measurement>): GameCoeffAndProfit {
        val coeffToUse = lorroLix.bet?.value ?: userBet?.betValue ?: return GameCoeffAndProfit(0.0, 0)
        val teamId = GameStatusMapper.teamNameFor(lorroLix, coeffToUse)
        val teamUserCard = EventLookup.findEventByTeamId(user, teamId ?: "")
        val eventUserCard = EventLookup.findEventById(user, lorroLix.event.id)
        return calculateCoef(boosts, lorroLix, userBet, teamUserCard, eventUserCard)
    }
}
