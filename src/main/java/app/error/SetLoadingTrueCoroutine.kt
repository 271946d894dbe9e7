/*
 * Sets the collection watcher's initial-state flag to true; SetLoadingFalseCoroutine resets it.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

internal class SetLoadingTrueCoroutine(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.collectionWatcher.initialState.value = true
    }
}
