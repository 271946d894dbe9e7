/*
 * Does nothing; ActionBar uses it when onCommentClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp4 : () -> Unit {
    override fun invoke() {
    }
}
