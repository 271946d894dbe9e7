/*
 * Abstract base holding a user public id; each nested subclass adds a comment id or a post id.
 */
package app.feed

abstract class UserTarget(
    val userPublicId: String
) {
    class CommentTarget(val commentId: String, userPublicId: String) : UserTarget(userPublicId)
    class PostTarget(val postId: String, userPublicId: String) : UserTarget(userPublicId)
}
