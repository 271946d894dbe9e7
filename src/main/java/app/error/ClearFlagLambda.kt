/*
 * A suspending callable that turns off the enabled club flag on the shop view model.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

class ClearFlagLambda(private val viewModel: ShopViewModel) {
    operator suspend fun invoke() {
        with(viewModel) {
            clubFlags.enabled.value = false
        }
    }
}
