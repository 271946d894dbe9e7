/*
 * Chat payload pairing a placed-game model with one chat user.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatBigOddPayload(
    val game: ChatGamePlacedModel,
    val user: ChatUserDomain,
) : ChatPayload {
}
