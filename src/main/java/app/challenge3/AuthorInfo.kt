package app.challenge3

/** The category of a feed post's content (the app's side of the GraphQL FeedCategory). */
enum class AuthorInfo {
    Activities,
    GameEvent,
    User,
    News,
}
