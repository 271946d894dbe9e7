/*
 * A shared callback taking no arguments that does nothing when invoked.
 */
package app.league.ui4

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
