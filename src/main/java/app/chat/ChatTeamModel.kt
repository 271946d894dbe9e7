/*
 * Team as received in chat; every field is optional and defaults to null.
 */
package app.chat

import chat.dto.LocalizedName

data class ChatTeamModel(
    val alias: String? = null,
    val name: LocalizedName? = null,
    val shirtUrlHome: String? = null,
    val shirtUrlAway: String? = null
)
