package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing telsaTo or moderator field decodes as false, but an explicit null stays null.
 */
@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEndBetUserDTO")
data class ChatEndBetUserDTO(
    val publicId: String,
    val name: String,
    val avatar2d: String,
    val profit: Int,
    val telsaTo: Boolean? = false,
    val moderator: Boolean? = false,
)
