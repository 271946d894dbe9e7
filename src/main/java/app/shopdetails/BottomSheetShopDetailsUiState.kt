/*
 * Immutable state for the shop details bottom sheet, combining the diamond, timer, notification
 * and buy button sub-states with avatar items and text; an empty instance has basic rarity and
 * blank strings.
 */
package app.shopdetails

import app.avatar3.UiItem

data class BottomSheetShopDetailsUiState(
 val diamondAccountState: DiamondAccountShopDetailsUiState = DiamondAccountShopDetailsUiState(),
 val avatarItems: List<UiItem> = emptyList(),
 val title: String = "",
 val rarity: Rarity = Rarity.BASIC,
 val timerState: TimerShopUiState = TimerShopUiState(),
 val notificationState: NotificationShopDetailsUiState = NotificationShopDetailsUiState(),
 val buyButtonState: BuyButtonBottomSheetShopDetailsUiState = BuyButtonBottomSheetShopDetailsUiState(),
 val cancelText: String = ""
 )
