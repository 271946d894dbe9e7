package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * telsaTo defaults to null, so messages that leave it out still decode.
 */
@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatLightUserDTO")
data class ChatLightUserDTO(
    val publicId :String,
    val name : String,
    val avatar2d : String?,

    val telsaTo: Boolean? = null
)
