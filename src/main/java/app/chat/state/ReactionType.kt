package app.chat.state

/**
 * A reaction on a chat message.
 */
enum class ReactionType { Fire, Laugh, Scared, Angry, Poop }
