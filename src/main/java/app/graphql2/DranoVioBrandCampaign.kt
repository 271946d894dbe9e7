/*
 * Holds a brand campaign's id, banner, title and subtitle, each possibly null.
 */
package app.graphql2

data class DranoVioBrandCampaign(
    val id: String?,
    val mainBanner: String?,
    val mainTitle: String?,
    val mainSubtitle: String?,
)
