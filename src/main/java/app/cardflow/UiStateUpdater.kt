/*
 * Builds a copy of the shop-details state with the notification flag set to the given value, both
 * in the main notification state and in the bottom sheet's, when there is one. As a suspend
 * function type, it can be passed straight to updateUiState as a state transformer.
 */
package app.cardflow

import app.shopdetails.BottomSheetShopDetailsUiState
import app.shopdetails.NotificationShopDetailsUiState
import app.shopdetails.ShopDetailsUiState

class UiStateUpdater(private val enabled: Boolean) : suspend (ShopDetailsUiState) -> ShopDetailsUiState {
    override suspend fun invoke(state: ShopDetailsUiState): ShopDetailsUiState {
        val n = state.notificationState.copy(notificationAreEnable = enabled)
        val b = state.bottomSheetState
        val updatedBottomState: BottomSheetShopDetailsUiState?
        if (b != null) {
            val newNotification = b.notificationState.copy(notificationAreEnable = enabled)
            // Every other bottom-sheet field is carried over unchanged.
            updatedBottomState = BottomSheetShopDetailsUiState(b.diamondAccountState, b.avatarItems, b.title, b.rarity, b.timerState, newNotification, b.buyButtonState, b.cancelText)
        } else {
            // Without a bottom sheet, the result also has none.
            updatedBottomState = null
        }
        return ShopDetailsUiState(state.isLoading, state.imgHeader, state.timerState, n, state.title, state.subtitle, state.assets, updatedBottomState)
    }
}
