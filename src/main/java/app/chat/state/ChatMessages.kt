/*
 * Bundles a message list with the kind of its latest update.
 */
package app.chat.state

import chat.ChatModel

data class ChatMessages(
    val lastUpdate: ChatUpdateType,
    val messages: List<ChatModel>
)
