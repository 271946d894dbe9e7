/*
 * Serializable team record whose fields all default to null when absent.
 */
package chat.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatTeamDTO(
    val alias: String? = null,
    val name: LocalizedName? = null,
    val shirtUrlHome: String? = null,
    val shirtUrlAway: String? = null
)
