/*
 * Chat payload holding only a list of user rankings.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatEndOfWeekPayload(
    val users: List<ChatUserRanking>,
) : ChatPayload
