/*
 * Does nothing; PostActionRow uses it when onBottomClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp9 : () -> Unit {
    override fun invoke() {
    }
}
