package app.chat.state

/**
 * What changed in the chat's message list with the last update.
 */
enum class ChatUpdateType { NEW_MESSAGE, PAGINATION, REACTION, REMOVE_MESSAGE }
