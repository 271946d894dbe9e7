/*
 * Chat payload with user rankings plus a separate leader list.
 */
package app.chat

import chat.dto.ChatPayload

internal data class ChatEndOfDayPayload(
    val rankings: List<ChatUserRanking>,
    val leaderUsers: List<ChatUserDomain>,
) : ChatPayload
