/*
 * Perfect-day chat payload holding the affected users in a mutable ArrayList.
 */
package app.chat

import chat.dto.ChatPayload
import java.util.ArrayList

data class ChatPerfectDayPayload(
    val users: ArrayList<ChatUserDomain>
) : ChatPayload
