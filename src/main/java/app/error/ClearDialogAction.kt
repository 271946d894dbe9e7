/*
 * Clears the shop view model's dialog result by setting it to null.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

class ClearDialogAction(
    private val viewModel: ShopViewModel
) {

    operator fun invoke() {
        viewModel.dialogResult.value = null
    }

}
