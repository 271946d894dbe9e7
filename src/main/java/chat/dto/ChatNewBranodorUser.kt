/*
 * Serializable user record carrying level, diamond and coin counts; avatar2d is non-nullable, and
 * an absent telsaTo decodes as null.
 */
package chat.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.chatdomain.messagespayloadsdtos.ChatNewBranodorUser")
data class ChatNewBranodorUser(
    val publicId :String,
    val name : String,
    val avatar2d: String,

    val level : Int,

    val diamonds: Int,
    val coins: Int,
    val telsaTo: Boolean? = null
)
