/*
 * Pairs a CompetitionDivision with its entry and end-of-period rewards and gifts, point and user
 * counts, and a reached-once flag.
 */
package league.model

import app.gift.model.GiftLock
import app.reward3.Reward

data class PeriodDivision(
    val division: CompetitionDivision,
    val endOfPeriodReward: List<Reward>,
    val entryReward: List<Reward>,
    val nbPlayerPoint: Int,
    val gifts: List<GiftLock>,
    val endOfPeriodGifts: List<GiftLock>,
    val reachedOnce: Boolean,
    val userCount: Int,
)
