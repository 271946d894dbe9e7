/*
 * Chat payload pairing a game result model with users.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatEnfBetPayload(
    val game: ChatGameResultModel,
    val users: List<ChatUserDomain>,
) : ChatPayload
