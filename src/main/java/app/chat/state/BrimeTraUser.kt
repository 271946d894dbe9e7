package app.chat.state

/**
 * A chat member as the chat screens show it: name and avatar (may be null), and the user's public id, which is also
 * the id of the user's own channel.
 */
data class BrimeTraUser(val name: String, val avatar: String?, val channelId: String)
