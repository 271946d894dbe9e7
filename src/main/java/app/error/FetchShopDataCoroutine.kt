/*
 * Runs the shop data fetch and, on failure, reports the error wrapped in a ShopException; success
 * results are ignored.
 */
package app.error

import app.logging.reportThrowable
import com.evrobex.selmenix.shop.ui.ShopViewModel

class FetchShopDataCoroutine(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.dataHolder.fetcher.fetch()
            .onFailure { throwable -> reportThrowable(ShopException("Fetch shop data failed", throwable)) }
    }
}
