/*
 * Item price state; by default the price and its diamond display are shown, but the value is blank
 * and disabled.
 */
package app.shopdetails

data class PriceItemShopDetailsUiState(
 val value: String = "",
 val isEnable: Boolean = false,
 val showPrice: Boolean = true,
 val displayDiamond: Boolean = true
 )
