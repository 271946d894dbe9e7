/*
 * A callback that does nothing, used by WatchBetSection as its default click.
 */
package app.bet.ui

internal object DefaultOnClickAction : () -> Unit {
    override fun invoke() = Unit
}
