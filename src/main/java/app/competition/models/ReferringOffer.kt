/*
 * Pairs a referral multiplier with an end value; the multiplier defaults to Int.MIN_VALUE.
 */
package app.competition.models

import h90.h_2

data class ReferringOffer(
    val multiplier: Int = Int.MIN_VALUE,
    val end: h_2 = h_2.c,
)
