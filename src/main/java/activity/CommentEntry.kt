package activity

/** The direction of a vote, as the feed tracks it. */
enum class CommentEntry {
    Up,
    Down,
}
