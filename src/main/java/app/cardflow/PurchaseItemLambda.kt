/*
 * Buys the item whose id is held in owner.balanceState, using the view model's shared state and
 * clients. It reads the selected id, the loaded collection and its assets, and returns quietly
 * when any of them is null. It then checks the user's diamonds against the price before calling
 * the purchase client. On success it tracks a purchase event, refreshes the user, waits and
 * reloads the collection; on failure it logs the error and shows a snackbar with the common error
 * text.
 */
package app.cardflow

import app.events.BuyAvatarEvent
import app.events.Rarity
import app.log.AppLog
import app.logging.Analytics
import com.selmenix.social.R
import hashing.CardRarity
import kotlinx.coroutines.delay
import rz.ChallengeCheck

class PurchaseItemLambda(private val owner: ShopCollectionViewModel) {

    suspend operator fun invoke() {
        val currentSelectedItemId = owner.balanceState.value ?: return
        val currentShopCollection = owner.shopCollectionState.value ?: return
        val currentCollectionItems = currentShopCollection.assets ?: return
        // Throws if the selected id is not among the loaded assets, so the selection must come
        // from the current collection.
        val itemToBeBought = currentCollectionItems.first { it.id == currentSelectedItemId }

        if (!ChallengeCheck.canAfford(owner.userManager.getUser().diamonds, itemToBeBought.price)) {
            AppLog.forest.log("This should not happen because the button must be deactivated")
            return
        }

        // Set before the request so the UI shows loading; each result branch clears it again.
        owner.isLoadingState.value = true
        val result = owner.purchaseApiClient.acknowledge(id = currentSelectedItemId)

        result.onSuccess {
            // Exhaustive when: a new CardRarity value must be mapped here or this will not
            // compile.
            val rarity = when (itemToBeBought.rarity) {
                CardRarity.BASIC -> Rarity.BASIC
                CardRarity.LIMITED -> Rarity.LIMITED
                CardRarity.RARE -> Rarity.RARE
                CardRarity.LEGENDARY -> Rarity.LEGENDARY
            }
            Analytics.Tracker.trackEvent(
                BuyAvatarEvent(
                    name = itemToBeBought.trackingName,
                    categoryName = itemToBeBought.categoryName,
                    subCategoryName = itemToBeBought.subCategoryName,
                    rarity = rarity,
                    price = itemToBeBought.price.toString(),
                    itemId = itemToBeBought.id,
                )
            )
            owner.userManager.refreshUser()
            // Short pause before reloading the collection.
            delay(1200L)
            owner.loadShopCollection()
            // Cleared only after the reload, so the loading state also covers the pause and the
            // refreshed list.
            owner.isLoadingState.value = false
        }
        result.onFailure {
            owner.isLoadingState.value = false
            AppLog.forest.logError(message = "Error purchase item", throwable = it)
            val errorMessage = owner.context.getString(R.string.common_error_message)
            owner.sendUiEffect(UiEffect.ShowSnackbar(text = errorMessage))
        }
    }
}
