package com.selmenix.squad.chat

import chat.ChatModel
import app.chat.state.ChatEvent

private const val NOTIFICATION_POP_COUNT = 2
/**
 * Builds 50 read messages with no actions, with ids "0" to "49".
 */
fun getMessagesPlaceholder() = List<ChatModel>(50) { index ->
    ChatModel(
        id = index.toString(),
        event = ChatEvent.Message(isRead = true),
        actions = emptyList()
    )
}
