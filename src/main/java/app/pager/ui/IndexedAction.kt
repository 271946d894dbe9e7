package app.pager.ui

import androidx.compose.runtime.MutableIntState

/**
 * Binds a fixed index so setting owner.intValue can be passed as a no-argument callback.
 */
class IndexedAction(private val index: Int, private val owner: MutableIntState) : () -> Unit {
    override fun invoke() {
        owner.intValue = index
    }
}
