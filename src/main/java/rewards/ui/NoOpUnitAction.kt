/*
 * A reusable lambda that does nothing, used as the default onDismiss callback.
 */
package rewards.ui

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
