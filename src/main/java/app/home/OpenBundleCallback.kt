/*
 * Forwards a bundle id to onOpenBundle with fixed arguments "homepage" and false.
 */
package app.home

import app.callbacks2.StringAction

class OpenBundleCallback(
    private val onOpenBundle: (String, String, Boolean) -> Unit,
) : StringAction {
    override fun invoke(bundleId: String) {
        onOpenBundle(bundleId, "homepage", false)
    }
}
