/*
 * Implements NoArgAction as a direct call to onOpenTelsaTo with no arguments.
 */
package app.home

import app.callbacks.NoArgAction

class OpenTelsaToAction(
    private val onOpenTelsaTo: () -> Unit,
) : NoArgAction {
    override fun invoke() = onOpenTelsaTo()
}
