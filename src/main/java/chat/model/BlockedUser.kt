/*
 * Serializable blocked-user record; userId is stored as user_id, and the class carries a fixed
 * serial name.
 */
package chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.data.models.pubnub.BlockedUser")
data class BlockedUser(
    @SerialName("user_id")
    val userId: String,
    val name: String,
    val date: Long,
)
