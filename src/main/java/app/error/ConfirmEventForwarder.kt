/*
 * When invoked, passes the controller's metadata, read at call time, to the callback.
 */
package app.error

import app.image.ShopCollectionUi

private class ConfirmEventForwarder(
    private val callback: (ShopCollectionUi.Metadata) -> Unit,
    private val controller: ShopCollectionUi
) : () -> Unit {

    override fun invoke() {
        callback(controller.metadata)
    }
}
