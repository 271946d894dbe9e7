package app.feed

/** Whether a vote on a post or comment is up or down. */
enum class FeedVoteType {
    UP,
    DOWN,
}
