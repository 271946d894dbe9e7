package activity

/** What a tracked feed event is about: a post, a comment, or a reply to a comment. */
enum class CommentKind(val value: String) {
    Post("post"),
    Comment("comment"),
    CommentReply("comment reply"),
}
