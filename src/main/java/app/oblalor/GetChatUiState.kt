package app.oblalor

import app.chat.state.ChatMessages
import com.selmenix.squad.chat.InputIcon
import com.selmenix.squad.chat.getMessagesPlaceholder
import com.selmenix.squad.usecases.ChatStatus
import com.selmenix.squad.usecases.ChatStatusTimer
import squad.chat.BrimeTraInputViewUiState
import squad.chat.ChatUiState

/**
 * Builds the squad chat screen's state: the messages newest first (placeholders until the first
 * page is in), and the input, open only while the chat status lets the user write.
 */
class GetChatUiState {
    operator fun invoke(
        chat: ChatMessages?,
        status: ChatStatusTimer,
        text: String,
        hint: String,
        waitingProgress: Float,
    ): ChatUiState {
        val messages = chat?.messages?.reversed()
        val canWrite = status.status == ChatStatus.Enable
        return ChatUiState(
            messages = messages ?: getMessagesPlaceholder(),
            messagesSize = messages?.size ?: 0,
            inputViewUiState = BrimeTraInputViewUiState(
                icon = when {
                    !canWrite -> InputIcon.Pending
                    text.isNotBlank() -> InputIcon.Send
                    else -> InputIcon.Nothing
                },
                hint = hint,
                inputIsEnable = canWrite,
                canSendMessage = canWrite && text.isNotBlank(),
                waitingProgress = waitingProgress,
            ),
            showEmptyView = messages?.isEmpty() == true,
        )
    }
}
