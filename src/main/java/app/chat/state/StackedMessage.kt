/*
 * Carries one chat message with its sender's display data, preformatted time text, badges and
 * optional status.
 */
package app.chat.state

import app.chat.ui.ChatBadge
import app.squad.model.PublicStatus

data class StackedMessage(
    val messageId: String,
    val message: String,
    val avatar: String?,
    val name: String?,
    val userId: String,
    val timeString: String,
    val badges: List<ChatBadge>,
    val userStatus: PublicStatus?
)
