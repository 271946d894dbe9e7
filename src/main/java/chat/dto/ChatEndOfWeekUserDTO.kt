/*
 * Serializable end-of-week chat user entry with public identity and rank; an absent telsaTo
 * decodes as null.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatEndOfWeekUserDTO")
data class ChatEndOfWeekUserDTO(
    val publicId :String,
    val name : String,
    val avatar2d : String?,
    val rank : Int,

    val telsaTo: Boolean? = null
)
