/*
 * Purchase button state: price text plus pending and club-button flags, all empty or false by
 * default.
 */
package app.season.ui

data class PurchaseUi(
    val price: String = "",
    val pendingBE: Boolean = false,
    val isClubButton: Boolean = false,
)
