/*
 * Does nothing; PostActionRow uses it when onShareClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp10 : () -> Unit {
    override fun invoke() {
    }
}
