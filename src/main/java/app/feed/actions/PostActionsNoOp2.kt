/*
 * Does nothing; ActionBar uses it when onBottomClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
