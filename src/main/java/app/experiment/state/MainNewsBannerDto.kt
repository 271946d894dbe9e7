/*
 * Holds the serializable per-region banner config. Each region key is optional and decodes to null
 * when absent from the JSON.
 */
package app.experiment.state

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.games.v2.banner.MainNewsBannerDto")
data class MainNewsBannerDto(
    val fr: NewsBannerDto? = null,
    val uk: NewsBannerDto? = null,
    val us: NewsBannerDto? = null,
    val es: NewsBannerDto? = null,
    val it: NewsBannerDto? = null,
    val de: NewsBannerDto? = null
)
