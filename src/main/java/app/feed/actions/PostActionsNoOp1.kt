/*
 * Does nothing; ActionBar uses it when onTopClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
