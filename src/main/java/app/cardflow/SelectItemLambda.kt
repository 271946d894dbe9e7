/*
 * Tracks an item-detail open event and then stores the id of the item at the given position as the
 * selection in owner.balanceState. A missing collection or an out-of-range index leaves the
 * selection unchanged and sends no event.
 */
package app.cardflow

import app.events.OpenAvatarItemDetailEvent
import app.logging.Analytics

class SelectItemLambda(private val owner: ShopCollectionViewModel, private val index: Int) {

    suspend operator fun invoke() {
        val currentShopCollection = owner.shopCollectionState.value ?: return
        val currentCollectionItems = currentShopCollection.assets ?: return
        val selectedItem = currentCollectionItems.getOrNull(index) ?: return
        Analytics.Tracker.trackEvent(
            OpenAvatarItemDetailEvent(
                itemName = selectedItem.name,
                collectionID = owner.collectionId,
            )
        )
        owner.balanceState.value = selectedItem.id
    }
}
