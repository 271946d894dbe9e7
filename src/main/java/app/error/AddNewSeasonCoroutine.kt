/*
 * Clears the second paired flag and records the cached deals response's season id in the
 * NEW_SEASONS preference set.
 */
package app.error

import ch.DealsResponse
import com.evrobex.selmenix.shop.ui.ShopViewModel

internal class AddNewSeasonCoroutine(
    private val viewModel: ShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.pairedFlags.second.value = false
        // A mutable copy is needed because Android forbids modifying the set that getStringSet
        // returns.
        val seenSeasons = viewModel.sharedPrefs.prefs.getStringSet("NEW_SEASONS", emptySet()).orEmpty().toMutableSet()
        (viewModel.dataHolder.fetcher.cachedValue as DealsResponse?)?.season?.id?.let(seenSeasons::add)
        viewModel.sharedPrefs.prefs
            .edit()
            .putStringSet("NEW_SEASONS", seenSeasons)
            .apply()
    }
}
