/*
 * Chat payload with a user's public id and name for bans.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatBanMessagePayload(
    val usersPublicId: String,
    val userName: String,
) : ChatPayload
