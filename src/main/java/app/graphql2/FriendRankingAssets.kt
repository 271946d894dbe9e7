/*
 * Holds a nullable trophy together with a required diamond count.
 */
package app.graphql2

import app.inputs.Trophy

data class FriendRankingAssets(
    val trophy: Trophy?,
    val diamonds: Int
)
