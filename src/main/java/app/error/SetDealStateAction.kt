/*
 * Replaces the current deal selection by writing the given state into the view model's selection
 * holder source.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import app.section.DealSelection

@JvmInline
internal value class SetDealStateAction(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke(state: DealSelection) {
        viewModel.dealSelectionHolder.source.value = state
    }
}
