/*
 * Holds a start and end h_2 pair, both defaulting to h_2.c.
 */
package challenge.creation

import h90.h_2

data class CreateChallengeDateRange(
    val start: h_2 = h_2.c,
    val end: h_2 = h_2.c
)
