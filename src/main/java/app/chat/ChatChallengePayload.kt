/*
 * Chat payload pairing one chat user with a challenge id.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatChallengePayload(
    val user: ChatUserDomain,
    val challengeId: String,
) : ChatPayload {
}
