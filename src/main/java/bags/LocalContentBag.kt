/*
 * Serializable id and last-update pair, stored under a fixed serial name.
 */
package bags

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.data.models.bags.LocalContentBag")
data class LocalContentBag(
  val id: String,
  val lastUpdate: String
)
