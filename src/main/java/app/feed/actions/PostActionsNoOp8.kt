/*
 * Does nothing; PostActionRow uses it when onTopClick is omitted.
 */
package app.feed.actions

object PostActionsNoOp8 : () -> Unit {
    override fun invoke() {
    }
}
