/*
 * Carries the data ChatModerationSheet renders. timeToken stays a String until a moderation button
 * is clicked.
 */
package chat.moderation

import app.chat.ui.ChatBadge
import moderation.action.ModerationAction

data class ChatModerationState(
    val avatar: String,
    val userName: String,
    val timeToken: String,
    val message: String,
    val publicId: String,
    val badges: List<ChatBadge>,
    val moderations: List<ModerationAction>,
)
