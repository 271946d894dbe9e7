package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing telsaTo field decodes as null rather than failing.
 */
@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatChallengeUserDTO")
data class ChatChallengeUserDTO(
    val publicId: String,
    val name: String,
    val telsaTo: Boolean? = null
)
