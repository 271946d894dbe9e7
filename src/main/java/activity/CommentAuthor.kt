package activity

/** Who wrote a tracked feed post: the news desk, a user's activity, a game event, or a user. */
enum class CommentAuthor(val value: String) {
    News("news"),
    Activity("activity"),
    GameEvent("game event"),
    User("user"),
}
