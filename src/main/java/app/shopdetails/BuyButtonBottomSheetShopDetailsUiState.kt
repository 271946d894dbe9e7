/*
 * Buy button state; by default the button is hidden but enabled, with no text and diamond display
 * off.
 */
package app.shopdetails

data class BuyButtonBottomSheetShopDetailsUiState(
 val showButton: Boolean = false,
 val text: String = "",
 val displayDiamonds: Boolean = false,
 val isEnable: Boolean = true
 )
