/*
 * Describes a product by its id and price, plus an optional base plan id and an optional trial day
 * count.
 */
package app.billing

data class Product(
    val id: String,
    val price: Price2,
    val basePlanId: String?,
    val trialAvailableDays: Int?
)
