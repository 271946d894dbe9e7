package app.feed4

/** The order of a game thread's posts, chosen in the sort sheet. */
enum class SortType {
    MostRecent,
    GamesNewsFirst,
    TopVotes,
}
