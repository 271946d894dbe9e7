/*
 * Bundles chat screen state: messages and their count, auto-scroll suspension, input field state
 * and empty-view flag.
 */
package squad.chat

import androidx.compose.runtime.Immutable
import chat.ChatModel

@Immutable
data class ChatUiState(
    val messages: List<ChatModel> = listOf(),
    val messagesSize: Int = 0,
    val isAutoScrollSuspend: Boolean = false,
    val inputViewUiState: BrimeTraInputViewUiState = BrimeTraInputViewUiState(),
    val showEmptyView: Boolean = false
)
