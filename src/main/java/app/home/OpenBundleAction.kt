/*
 * Forwards a box id to onOpenBundle together with the fixed values "shop" and false.
 */
package app.home

import app.callbacks.StringCallback

class OpenBundleAction(
    private val onOpenBundle: (String, String, Boolean) -> Unit,
) : StringCallback {
    override fun invoke(boxId: String) {
        onOpenBundle(boxId, "shop", false)
    }
}
