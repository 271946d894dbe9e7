package activity

/** Where in the feed a tracked event happened: the news tab or a game's thread. */
enum class FeedSection(val value: String) {
    NewsTab("news tab"),
    GameThread("game thread"),
}
