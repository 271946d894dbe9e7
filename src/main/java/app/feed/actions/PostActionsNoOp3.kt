/*
 * Does nothing; ActionBar uses it when onShareClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp3 : () -> Unit {
    override fun invoke() {
    }
}
