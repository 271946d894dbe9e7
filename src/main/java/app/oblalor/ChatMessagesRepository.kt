/*
 * Holds the chat's current message list in a state flow and rebuilds it for pagination and
 * removal. addMessages drops incoming messages whose ids are already present, either as entries or
 * inside stacks. mergeConsecutiveMessages then folds runs of same-user messages into the earliest
 * message's stack and returns the list newest first. removeMessage finds the author of the removed
 * id, promotes the first stacked message when an entry is removed, strips the id from every stack
 * and publishes the result. Each change replaces the whole ChatMessages value, tagged with a
 * ChatUpdateType.
 */
package app.oblalor

import app.chat.state.ChatEvent
import app.chat.state.ChatMessages
import app.chat.state.ChatUpdateType
import app.chat.state.StackedMessage
import app.ui4.toZonedDateTime
import chat.ChatModel
import kotlinx.coroutines.flow.MutableStateFlow

class ChatMessagesRepository {
    private val _chatState: MutableStateFlow<ChatMessages?> = MutableStateFlow(null)
    /**
     * Exposes the same mutable flow as _chatState, so code outside this class can also write to
     * it.
     */
    val chatState: MutableStateFlow<ChatMessages?> = _chatState

    // Stacks consecutive messages of the same user sent on the same day into the earlier message.
    fun mergeConsecutiveMessages(messages: List<ChatModel>): List<ChatModel> {
        val mergedMessages = mutableListOf<ChatModel>()
        // Ids are parsed with toLong, so "10" sorts after "9", and a non-numeric id throws.
        // Merging runs oldest first, so each message is compared with the entry just before it.
        val sortedMessages = messages.sortedBy { it.id.toLong() }

        for (message in sortedMessages) {
            if (message.messageModel is ChatEvent.Message) {
                // Only the most recent merged entry can absorb a message, so any non-Message event
                // between two messages from one user ends the run.
                val lastChatModel = mergedMessages.lastOrNull()
                val lastMessage = lastChatModel?.messageModel
                if (lastChatModel != null && lastMessage != null && lastMessage is ChatEvent.Message) {
                    // A merge needs an equal userId and an equal dayOfYear, taken from each id
                    // passed through toZonedDateTime.
                    if (lastMessage.userId == message.messageModel.userId &&
                        // same calendar day
                        lastChatModel.id.toLong().toZonedDateTime().a.dayOfYear ==
                        message.id.toLong().toZonedDateTime().a.dayOfYear
                    ) {
                        // Order kept: earlier stack, then the later message itself, then the later
                        // message's own stack.
                        val stackedMessages =
                            lastMessage.stackedMessages + StackedMessage(
                                messageId = message.id,
                                message = message.messageModel.message,
                                avatar = message.messageModel.avatar,
                                name = message.messageModel.name,
                                userId = message.messageModel.userId,
                                timeString = message.messageModel.timeString,
                                badges = message.messageModel.badges,
                                userStatus = message.messageModel.userStatus
                            ) + message.messageModel.stackedMessages
                        // Replaces the last entry in place, keeping its id and reactions, so the
                        // later message's reactions are not carried over. For example, ids 1, 2
                        // and 3 from user A on one day become entry 1 with stack [2, 3].
                        mergedMessages[mergedMessages.size - 1] = lastChatModel.copy(
                            messageModel = ChatEvent.Message.run {
                                lastMessage.withStackedMessages(stackedMessages)
                            }
                        )
                    } else {
                        mergedMessages.add(message)
                    }
                } else {
                    mergedMessages.add(message)
                }
            } else {
                mergedMessages.add(message)
            }
        }

        // Returns the list newest first, the reverse of the merge order.
        return mergedMessages.sortedByDescending { it.id.toLong() }
    }

    suspend fun addMessages(messages: List<ChatModel>) {
        val current = chatState.value?.messages.orEmpty()
        // Known ids include stacked ids, because merged messages no longer appear as entries of
        // their own.
        val knownIds = current.flatMap { chatModel ->
            listOf(chatModel.id) +
                (chatModel.messageModel as? ChatEvent.Message)?.stackedMessages.orEmpty().map { it.messageId }
        }.toSet()
        // Existing entries go back through the merge with the new ones, so older pages can join
        // current stacks. For example, a new id 0 from A followed by entry 1 with stack [2, 3]
        // gives entry 0 with stack [1, 2, 3].
        val all = current + messages.filter { it.id !in knownIds }
        val final = mergeConsecutiveMessages(all).distinct()
        // Every addition is tagged PAGINATION, whatever its source.
        setChatState(final, ChatUpdateType.PAGINATION)
    }

    /**
     * Wraps the list with its update type and publishes it by assignment; the body itself never
     * suspends.
     */
    suspend fun setChatState (messages: List<ChatModel>, type: ChatUpdateType) {
        val newState = ChatMessages(type, messages)
        _chatState.value = newState
    }

    /**
     * Returns the author of the removed message, or null when there is no state or no message has
     * that id.
     */
    suspend fun removeMessage(id: Long): String? {
        var userId: String? = null
        chatState.value?.let { chatMessages ->
            val userIdFromChatModel = chatState.value?.messages?.find {
                it.id == id.toString()
            }?.messageModel as? ChatEvent.Message
            userId =
                userIdFromChatModel?.userId
            if (userId == null) {
                val groupMessages = chatMessages.messages?.mapNotNull {
                    it.messageModel as? ChatEvent.Message
                }?.flatMap {
                    it.stackedMessages
                }
                userId = groupMessages?.find {
                    it.messageId == id.toString()
                }?.userId
            }
            // Removing a top-level entry promotes the first message stacked under it to be the entry
            // (with its id, and without the removed message's reactions), so the rest of the stack stays.
            val updatedMessages = chatMessages.messages?.mapNotNull { chatModel ->
                if (chatModel.id != id.toString()) chatModel
                else (chatModel.messageModel as? ChatEvent.Message)?.let { message ->
                    message.stackedMessages.firstOrNull()?.let { next ->
                        chatModel.copy(
                            id = next.messageId,
                            messageModel = message.copy(
                                message = next.message, avatar = next.avatar, name = next.name, userId = next.userId,
                                timeString = next.timeString, badges = next.badges, userStatus = next.userStatus,
                                stackedMessages = message.stackedMessages.drop(1)
                            ),
                            reactions = emptyList()
                        )
                    }
                }
            }?.toMutableList()
            // An entry with this id that has no stack, or that is not a Message, was mapped to
            // null above and has left the list.
            updatedMessages?.let { mutableList ->

                mutableList.forEachIndexed { index, chatModel ->
                    val message = chatModel.messageModel
                    if (message is ChatEvent.Message) {
                        // Drops the id from every stack, which covers a message that only existed
                        // as a stacked message. For example, removing 2 from entry 1 with stack
                        // [2, 3] leaves stack [3], while removing 1 gives entry 2 with stack [3].
                        val updatedStackedMessages = message.stackedMessages.filter { it.messageId != id.toString() }
                        // Elements are only replaced by index, never added or removed, so the
                        // iteration runs over an unchanged size.
                        mutableList[index] = chatModel.copy(
                            messageModel = ChatEvent.Message.run { message.withStackedMessages(updatedStackedMessages) }
                        )
                    }
                }
                // The list is published and tagged REMOVE_MESSAGE even when no message matched the
                // id.
                setChatState(mutableList, ChatUpdateType.REMOVE_MESSAGE)
            }
        }
        return userId
    }
}
