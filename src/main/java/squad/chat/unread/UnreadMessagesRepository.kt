package squad.chat.unread

import account.sync.PubnubInitializer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Remembers, per squad id, when the user last saw that squad's chat (epoch millis).
 */
class UnreadMessagesRepository(val realtimeClient: PubnubInitializer) {
    val lastMessageSeen = MutableStateFlow<Map<String, Long>>(emptyMap())

    suspend fun updateLastMessageSeen(squadId: String) {
        lastMessageSeen.update { it + (squadId to System.currentTimeMillis()) }
    }
}
