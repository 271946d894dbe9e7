package feed.ui2

/** How a feed author is shown: a user, a game event, the app itself, or a brand. */
enum class AuthorRole {
    User,
    GameEvent,
    Selmenix,
    Brand,
}
