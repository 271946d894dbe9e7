/*
 * Does nothing; PostActionRow uses it when onCommentClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp11 : () -> Unit {
    override fun invoke() {
    }
}
