/*
 * Runs the purchase flow for the sheet's item as an extension of its view model, using its
 * userManager, avatarManager and navArgs.
 */
package app.avatar.details

import avatar.events.BuyItemEvent
import app.logging.Analytics
import app.ui.spanned.orZero
import com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarItemPreviewUiState
import kotlinx.coroutines.delay

// Buys the item when the balance covers its price, then closes the sheet; a failed purchase shows a toast.
internal suspend fun AvatarBottomSheetDetailsViewModel.syncDetails() {
  val coins = userManager.getUser().diamonds
  val item = navArgs
  // Returns without any effect or message when the diamonds fall short of the price.
  if (coins < item.price) return
  // getOrThrow turns a failed Result into an exception, so runCatching catches both kinds of
  // failure. The return inside the inline onFailure exits syncDetails, so nothing after it runs.
  runCatching { avatarManager.cardRepository.deleteCard(item.id).getOrThrow() }.onFailure {
    sendUiEffect(DetailsUiEffect.DisplayToast())
    return
  }
  // Finds the first category that owns the item's subcategory. If none matches, the event is sent
  // with a null category name.
  val parent = avatarManager.entries.value.find { category -> category.subcategories.any { subCategory -> subCategory.id == item.parent.id } }
  Analytics.trackEvent(
    event = BuyItemEvent(
      avatarId = item.id,
      avatarSubcategoryName = item.parent.trackingName,
      avatarElementName = item.trackingName,
      avatarCategoryName = parent?.trackingName,
      price = item.price.orZero(),
    ),
  )
  avatarManager.selectPreview(AvatarItemPreviewUiState.Metadata(item))
  avatarManager.selectedItem.value = null
  // Suspends for one second after selecting the item, so finish and GoBack come only after that
  // pause.
  delay(1000)
  avatarManager.finish()
  sendUiEffect(DetailsUiEffect.GoBack)
}
