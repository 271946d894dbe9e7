/*
 * Turns off the loading source, then adds the id of every pack in the cached deals response to the
 * SHOP_CARD_PACKS preference set.
 */
package app.error

import ch.DealsResponse
import com.evrobex.selmenix.shop.ui.ShopViewModel

internal class UpdateNewSeasonsCoroutine(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loading.source.value = false

        val currentSeenSeasons =
            viewModel.sharedPrefs.prefs
                .getStringSet("SHOP_CARD_PACKS", emptySet())
                .orEmpty()
                .toMutableSet()
        val currentShopData =
            viewModel.dataHolder.fetcher.cachedValue as DealsResponse?

        currentShopData?.packs?.map { it.id }?.let(currentSeenSeasons::addAll)

        viewModel.sharedPrefs.prefs
            .edit()
            .putStringSet("SHOP_CARD_PACKS", currentSeenSeasons)
            .apply()
    }
}
