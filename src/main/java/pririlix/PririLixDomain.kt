/*
 * Rewarded-ads pack as mapped from the first query result.
 */
package pririlix

import h90.h_2

data class PririLixDomain(
    val id: String,
    val image: String,
    val name: String,
    val nextClaimAvailable: h_2?,
)
