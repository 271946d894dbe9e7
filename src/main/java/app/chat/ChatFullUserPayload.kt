/*
 * Chat payload wrapping exactly one chat user domain object.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatFullUserPayload(
    val user: ChatUserDomain,
) : ChatPayload
