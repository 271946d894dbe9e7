/*
 * Records a deal id as purchased by copying the stored purchased-deal set, adding the id and
 * writing the set back to shared preferences.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel

@JvmInline
internal value class SaveDealPurchasedAction(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke(dealId: String) {
        viewModel.sharedPrefs.getShopDailyDealsPurchased().toMutableSet().apply {
            add(dealId)
            viewModel.sharedPrefs.prefs.edit().putStringSet("SHOP_DAILY_DEALS_PURCHASED", this).apply()
        }
    }
}
