/*
 * A no-argument function object whose call does nothing and returns Unit.
 */
package app.profile

private object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
