package feed2

/** What a moderation report is about: a comment (reported as an inappropriate message) or a user (an inappropriate username). */
enum class ContentType {
    Comment,
    User,
}
