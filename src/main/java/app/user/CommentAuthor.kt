package app.user

/** The author shown at the top of a moderation sheet: name, avatar, whether the tier badge shows, and who it is. */
data class CommentAuthor(
    val description: String,
    val avatar: String,
    val showTier: Boolean,
    val info: Info,
) {
    data class Info(val publicId: String)
}
