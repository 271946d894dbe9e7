/*
 * Result of a claim: the granted gifts and the next-claim value.
 */
package pririlix

import app.gift.model.GiftLock
import h90.h_2

data class PririLixClaimedDomain(
    val gifts: List<GiftLock> = emptyList(),
    val nextClaimAvailable: h_2? = null,
)
