/*
 * Serializable record of a bag id and its last-update string.
 */
package bags

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.data.models.bags.LocalBag")
data class LocalBag(
  val id: String,
  val lastUpdate: String,
)
