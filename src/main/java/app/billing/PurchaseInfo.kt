/*
 * Pairs a transaction id with its transaction time, stored as a Long.
 */
package app.billing

data class PurchaseInfo(
    val transactionId: String,
    val transactionTime: Long
)
