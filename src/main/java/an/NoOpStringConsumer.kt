/*
 * Ignores every string it receives, like the other no-op handlers.
 */
package an

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
