/*
 * Provides a shared callback that does nothing, used as the default click handler.
 */
package shop.ui

internal object NoOpAction : () -> Unit {
	override fun invoke() {}
}
