/*
 * Holds the recap of one game the user bet on and exposes the same values a second time under
 * other names.
 */
package pages

import gamerecap.TeamBet
import games.ui.state.ProfitKind
import palette.SlipPalette

/** The recap page of one game the user bet on, under the names its card (app.betting, slip.BetSlipState) reads. */
data class BetRecapPage(
    val gameId: String,
    val eventName: String,
    val leftKitUrl: String,
    val rightKitUrl: String,
    val rightRecap: TeamBet,
    val leftRecap: TeamBet,
    val score: String?,
    val drawRecap: TeamBet?,
    val gain: String,
    val point: String,
    val cote: Double,
    val mise: Long,
    val bonus: Int,
    val expBonus: String,
    val detail: String?,
    val profitKind: ProfitKind?,
    val rankBonus: RecapBonusInfo<telnovan.DranoVio>?,
) : RecapPage {
    /**
     * These aliases are copied once, at construction. Because they are declared outside the
     * constructor, they take no part in equals, hashCode, copy or toString.
     */
    val title: String = eventName
    val leftImage: String = leftKitUrl
    val rightImage: String = rightKitUrl
    val headline: String? = score
    val message: String? = detail
    /**
     * Left maps to leftRecap and right to rightRecap, even though the constructor lists rightRecap
     * first. The middle option is the draw, which may be null.
     */
    val leftOption: TeamBet = leftRecap
    val middleOption: TeamBet? = drawRecap
    val rightOption: TeamBet = rightRecap
    val profitPrefix: String = point
    val profit: String = gain
    val stake: Long = mise
    val odds: Double = cote
    val bonuses: Int = bonus
    /**
     * The palette is picked from profitKind, which may be null.
     */
    val palette: SlipPalette = SlipPalette.of(profitKind)
}
