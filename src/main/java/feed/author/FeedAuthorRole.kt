package feed.author

/** Who a post speaks for, as the feed's analytics tell posts apart. */
enum class FeedAuthorRole {
    News,
    Activity,
    GameEvent,
    User,
}
