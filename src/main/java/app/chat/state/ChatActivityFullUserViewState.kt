package app.chat.state

/**
 * Holds plain display values, unlike the bet state, which holds BrimeTraUser objects.
 */
data class ChatActivityFullUserViewState(
    val avatar: String,
    val name: String,
    val level: Int,
    val diams: Int,
    val coins: Int,
    val publicId: String
)
