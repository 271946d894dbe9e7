/*
 * Whole shop details screen state; a new instance reports loading, with empty header, texts and
 * asset list, and a null bottom sheet state.
 */
package app.shopdetails

data class ShopDetailsUiState(
 val isLoading: Boolean = true,
 val imgHeader: String = "",
 val timerState: TimerShopUiState = TimerShopUiState(),
 val notificationState: NotificationShopDetailsUiState = NotificationShopDetailsUiState(),
 val title: String = "",
 val subtitle: String = "",
 val assets: List<ItemShopDetailsUiState> = emptyList(),
 val bottomSheetState: BottomSheetShopDetailsUiState? = null
 )
