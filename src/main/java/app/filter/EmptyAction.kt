/*
 * Singleton callback that does nothing when invoked and returns Unit.
 */
package app.filter

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
