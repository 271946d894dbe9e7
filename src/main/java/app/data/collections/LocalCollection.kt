/*
 * Serializable record pairing a collection id with its start time string.
 */
package app.data.collections

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.data.models.collections.LocalCollection")
data class LocalCollection(
    val id: String,
    val startTime: String,
)
