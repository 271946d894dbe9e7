/*
 * Diamond balance state, hidden and with a zero balance by default.
 */
package app.shopdetails

data class DiamondAccountShopDetailsUiState(
 val showDiamondAccount: Boolean = false,
 val account: Int = 0
 )
