/*
 * Input for the confirm sheet: the box id and name, whether buying is allowed, the price and the
 * box's display state.
 */
package app.branodor

import app.shop5.PriceOption

data class ShopBranodorConfirmBottomSheetState(
    val boxId: String,
    val boxName: String,
    val buttonEnable: Boolean,
    val price: PriceOption,
    val state: ShopBranodorBoxUiState
)
