/*
 * Adapts VoidActionI to onOpenBeldaVex, calling it with no arguments.
 */
package app.home

import app.callbacks2.VoidActionI

class OpenBeldaVexAction(
    private val onOpenBeldaVex: () -> Unit,
) : VoidActionI {
    override fun invoke() {
        onOpenBeldaVex()
    }
}
