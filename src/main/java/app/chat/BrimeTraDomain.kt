/*
 * Chat activity entry: message text, time token, typed payload and its activity type.
 */
package app.chat

import chat.dto.ChatPayload

data class BrimeTraDomain(
    val message: String,
    val timeToken: Long,
    val payload: ChatPayload,
    val type: ActivityType,
)
