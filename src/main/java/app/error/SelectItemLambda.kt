/*
 * Sets the selected pack to the deals pack whose id matches the item id; nothing changes when
 * there are no deals or no pack matches.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

class SelectItemLambda(private val viewModel: ShopViewModel, private val itemId: String) {
    operator fun invoke() {
        with(viewModel) {
            val deals = dealsHolder.deals.value
            if (deals != null) {
                // find in deals
                val item = deals.packs?.firstOrNull { it.id == itemId }
                if (item != null) {
                    selectedPack.value = item
                }
            }
        }
    }
}
