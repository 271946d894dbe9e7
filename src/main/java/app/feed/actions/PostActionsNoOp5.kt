/*
 * Does nothing; CommentCounter uses it when onClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp5 : () -> Unit {
    override fun invoke() {
    }
}
