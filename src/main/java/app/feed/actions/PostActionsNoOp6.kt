/*
 * Does nothing; ActionCounts uses it when onTopClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp6 : () -> Unit {
    override fun invoke() {
    }
}
