/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package app.bet.ui

private object DismissAction : () -> Unit {
    override fun invoke() = Unit
}
