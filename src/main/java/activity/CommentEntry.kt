package activity

/** The direction of a vote, as the feed tracks it. */
enum class CommentEntry(val value: String) {
    Up("up"),
    Down("down"),
}
