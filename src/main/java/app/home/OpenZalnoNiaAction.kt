/*
 * Implements VoidAction by calling onOpenZalnoNia with the fixed string "shop".
 */
package app.home

import callbacks.VoidAction

class OpenZalnoNiaAction(
    private val onOpenZalnoNia: (String) -> Unit,
) : VoidAction {
    override fun invoke() {
        onOpenZalnoNia("shop")
    }
}
