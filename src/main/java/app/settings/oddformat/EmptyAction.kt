/*
 * A shared no-op callback for any slot needing () -> Unit.
 */
package app.settings.oddformat

val emptyAction = object : () -> Unit {
    override fun invoke() {}
}
