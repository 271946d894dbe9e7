package app.feed

/** What the votes list is opened for: a post or a comment. */
enum class VoteSource {
    POST,
    COMMENT,
}
