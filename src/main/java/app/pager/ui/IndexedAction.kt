package app.pager.ui

import d1.*
import d1.n1_2

/**
 * Binds a fixed index so owner.g can be passed as a no-argument callback.
 */
class IndexedAction(private val index: Int, private val owner: n1_2) : () -> Unit {
    override fun invoke() {
        owner.g(index)
    }
}
