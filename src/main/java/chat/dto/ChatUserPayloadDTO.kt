/*
 * Wraps exactly one required ChatNewBranodorUser as a serializable ChatPayload variant.
 */
package chat.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatUserPayloadDTO(
    val user: ChatNewBranodorUser
) : ChatPayload
