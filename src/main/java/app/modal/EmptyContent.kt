/*
 * A no-op function object, used as ModalSheet's default dismiss callback.
 */
package app.modal

internal object EmptyContent : () -> Unit {
    override fun invoke() = Unit
}
