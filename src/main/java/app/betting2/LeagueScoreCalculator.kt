/*
 * Turns a bet's boosted odd into a league score that grows with the odd. It finds the boost and
 * the user's cards the same way CoefCalculator does and repeats its clamped, rounded coefficient.
 * It then maps the coefficient c to 200 * (1 - 1/c). It returns 0 when there is no bet value or
 * odds, and -1 for zero odds or a score that cannot be rounded.
 */
package app.betting2

import app.bonus2.Measurement
import app.boost.Boost
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.competition.models.UserModel
import app.games.logic.GameStatusMapper
import app.rewards7.EventLookup
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object LeagueScoreCalculator {
    fun computeLeagueScore(lorroLix: RegionGame, userBet: UserBet?, user: UserModel, boosts: List<Measurement>): Int {
        val bet = lorroLix.bet
        // The placed bet's first Weltavik wins over the pending bet's bonus level.
        val boostLevel = bet?.usedBonuses?.filterIsInstance<Boost.Weltavik>()?.firstOrNull()?.level ?: userBet?.useBonusLevel
        val coeffToUse = bet?.value ?: userBet?.betValue ?: return 0
        val teamId = GameStatusMapper.teamNameFor(lorroLix, coeffToUse)
        val teamUserCard = EventLookup.findEventByTeamId(user, teamId ?: "")
        val eventUserCard = EventLookup.findEventById(user, lorroLix.event.id)
        val coeff = GameStatusMapper.oddsFor(lorroLix, coeffToUse) ?: return 0
        if (coeff == 0.0) return -1

        // With no bonus level the boost is 0, so the multiplier is exactly 1.
        val boostPercent = if (boostLevel != null) {
            boosts.filterIsInstance<Measurement.DoubleMeasurement>().firstOrNull { it.level == boostLevel }?.doubleValue ?: 0.0
        } else 0.0
        val boostIntake = 1 + boostPercent
        val eventBonus = 1 + (eventUserCard?.bonus?.toDouble() ?: 0.0)
        val teamBonus = 1 + (teamUserCard?.bonus?.toDouble() ?: 0.0)

        val eventBoostPercent = min(max(boostIntake, 1.0), 2.0)
        val normalEventBonus = min(max(eventBonus, 1.0), 2.0)
        val normalTeamBonus = min(max(teamBonus, 1.0), 2.0)

        val potentialCoefBase = eventBoostPercent * coeff
        val potentialExtraBonus = normalEventBonus - 1.0 + normalTeamBonus
        val potentialBase = potentialCoefBase * potentialExtraBonus
        // Rounded to two decimals, matching calculateCoef's odd.
        val potentialCoef = ((potentialBase * 100).roundToInt() / 100.0)
        // Score rises with the boosted odd and stays below 200
        val score = (2 * 100 * (1 - (1.0 / potentialCoef)))
        // roundToInt throws only for NaN, which the catch maps to -1.
        return try {
            score.roundToInt()
        } catch (e: Exception) {
            -1
        }
    }
}
