/*
 * Holds one region's serialized banner. Image, width and height are required, while day, url and
 * userIds default to null.
 */
package app.experiment.state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.games.v2.banner.NewsBannerDto")
data class NewsBannerDto(
    val day: String? = null,
    val image: String,
    val url: String? = null,
    val width: Int,
    val height: Int,
    val userIds: List<String>? = null
)
