/*
 * A reached division is claimable while it has gifts and claimed when it has none; an unreached
 * division is never claimable.
 */
package app.competition.ui

import league.model.PeriodDivision

fun PeriodDivision.toClaimState(): ClaimState {
    return when {
        reachedOnce && gifts.isNotEmpty() -> ClaimState.Claimable
        reachedOnce && gifts.isEmpty() -> ClaimState.Claimed
        else -> ClaimState.NotClaimable
    }
}
