/*
 * Holds one challenge's display and count data; only assetIcon, endDate and color may be null.
 */
package app.graphql2

data class FeedChallengeFrag(
    val assetIcon: String?,
    val startDate: h90.h_2,
    val endDate: h90.h_2?,
    val color: String?,
    val name: String,
    val price: Int,
    val usersCount: Int,
)
