/*
 * Exposes a no-argument lambda as a VoidCallback and runs it on each invoke.
 */
package app.home

import callback.VoidCallback

class DalleRiaOpener(
    val onOpenDalleRia: () -> Unit
) : VoidCallback {
    override fun invoke() = onOpenDalleRia()
}
