/*
 * Looks up the collection id in the current deals, adds that collection to the stored set of new
 * collections, and removes it from the held collections list.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import com.selmenix.data.managers.SharedPrefs
import app.data.collections.LocalCollection

class RemoveCollectionLambda(
    private val viewModel: ShopViewModel,
    private val collectionId: String
) {
    operator suspend fun invoke() {
        val store: SharedPrefs = viewModel.sharedPrefs

        val newCollections = store.getNewCollections().toMutableSet()
        val deals = viewModel.dealsHolder.deals.value
        if (deals != null) {
            // find in deals
            val collection = deals.collections?.find { it.id == collectionId }
            if (collection != null) {
                // A missing start time is stored as an empty string.
                val newCollection = LocalCollection(collection.id, collection.startTime?.toString().orEmpty())
                newCollections.add(newCollection)

                // drop the collection from the pending list
                val currentList = viewModel.collectionsHolder.collections.value
                val newList = currentList.filter { it != newCollection }
                viewModel.collectionsHolder.collections.value = newList
            }
        }

        // The set is written back even when no deal matched, and in that case its contents stay
        // the same.
        store.setNewCollections(newCollections)
    }
}
