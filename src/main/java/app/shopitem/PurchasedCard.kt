/*
 * Holds a purchased card's id together with integer level and printed fields.
 */
package app.shopitem

data class PurchasedCard(val id: String, val level: Int, val printed: Int)
