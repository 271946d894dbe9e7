/*
 * Pairs a purchase transaction id with the ShopItem that was bought.
 */
package app.shopitem

data class PurchasedBox(val transactionId: String, val availableBox: ShopItem)
