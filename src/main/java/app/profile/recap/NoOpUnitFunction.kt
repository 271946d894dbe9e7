/*
 * Shared do-nothing action, behaving the same as NoOpUnitAction.
 */
package app.profile.recap

internal object NoOpUnitFunction : () -> Unit {

    override fun invoke() {
        // no op
    }

}
