/*
 * Pairs a club subscription serial number with its start value.
 */
package app.competition.models

import h90.h_2

data class ClubSubscription(
    val serial: Int,
    val startedAt: h_2,
)
