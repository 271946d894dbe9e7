/*
 * Launches refresh and tier-loading jobs in the purchase controller's cache scope and returns
 * without waiting for them; the two jobs have no guaranteed completion order.
 */
package app.error

import app.billing.LoadTiersLambda
import app.billing.RefreshLambda
import com.evrobex.selmenix.shop.ui.ShopViewModel
import kotlinx.coroutines.launch

class RefreshShopCoroutine(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.purchaseController.cacheScope.launch(block = RefreshLambda(viewModel.purchaseController))
        viewModel.purchaseController.cacheScope.launch(block = LoadTiersLambda(viewModel.purchaseController))
    }
}
