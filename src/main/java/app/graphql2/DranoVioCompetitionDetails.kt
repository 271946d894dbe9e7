/*
 * Holds a competition's display data; only iconUrl, iconEmoji and endDate may be null.
 */
package app.graphql2

import h90.h_2

data class DranoVioCompetitionDetails(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val iconEmoji: String?,
    val backgroundColor: String,
    val startDate: h_2,
    val endDate: h_2?,
)
