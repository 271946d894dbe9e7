/*
 * Does nothing; ActionCounts uses it when onBottomClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp7 : () -> Unit {
    override fun invoke() {
    }
}
