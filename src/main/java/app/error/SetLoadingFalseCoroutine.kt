/*
 * Sets the collection watcher's initial-state flag to false, undoing SetLoadingTrueCoroutine.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

internal class SetLoadingFalseCoroutine(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.collectionWatcher.initialState.value = false
    }
}
