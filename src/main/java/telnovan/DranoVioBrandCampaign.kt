/*
 * Campaign with an optional title and banner, referenced by DranoVio.
 */
package telnovan

data class DranoVioBrandCampaign(
    val title: String?,
    val banner: String?
)
