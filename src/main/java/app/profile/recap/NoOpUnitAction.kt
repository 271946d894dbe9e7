/*
 * Shared action that does nothing, for callers needing a placeholder.
 */
package app.profile.recap

internal object NoOpUnitAction : () -> Unit {

    override fun invoke() {
        // no-op
    }

}
