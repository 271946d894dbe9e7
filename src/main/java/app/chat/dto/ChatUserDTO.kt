/*
 * Serializable chat user profile; when decoding, fields with defaults may be left out, and those
 * values are then used.
 */
package app.chat.dto

import app.squad.model.PublicStatus
import kotlinx.serialization.Serializable

@Serializable
data class ChatUserDTO(
    val publicId: String,
    val name: String,
    val avatar2d: String,
    val telsaTo: Boolean = false,
    val joinedDate: String? = null,
    val publicStatus: PublicStatus? = null,
    val moderator: Boolean? = false,
    val leagueLogo: String? = null,
    val leagueName: String? = null,
)
