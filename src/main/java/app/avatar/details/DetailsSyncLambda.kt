package app.avatar.details

import avatar.events.BuyItemEvent
import app.logging.Analytics
import app.ui.spanned.orZero
import com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel
import kotlinx.coroutines.delay

// Buys the item when the balance covers its price, then closes the sheet; a failed purchase shows a toast.
internal suspend fun AvatarBottomSheetDetailsViewModel.syncDetails() {
  val coins = userManager.currentUser().balance
  val item = navArgs
  // A short balance returns without any effect or toast; an equal balance is enough.
  if (coins < item.price) return
  runCatching { avatarManager.ensureItemLoaded(item) }.onFailure {
    sendUiEffect(DetailsUiEffect.DisplayToast())
    return
  }
  // This is null when no category lists the item's subcategory, and the event then carries a null
  // category name.
  val parent = avatarManager.categories.value.find { category -> category.subcategories.any { subCategory -> subCategory.id == item.parent.id } }
  Analytics.trackEvent(
    event = BuyItemEvent(
      id = item.id,
      subcategoryName = item.parent.trackingName,
      itemName = item.trackingName,
      categoryName = parent?.trackingName,
      price = item.price.orZero(),
    ),
  )
  avatarManager.saveSelection(item = item)
  avatarManager.pendingEffect.value = null
  // Finishing and going back happen one second after the selection is saved.
  delay(1000)
  avatarManager.finish()
  sendUiEffect(DetailsUiEffect.GoBack)
}
