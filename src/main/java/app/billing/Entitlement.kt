/*
 * Holds one entitlement's id, its active flag, an optional expiration and its product.
 */
package app.billing

import h90.h_2

data class Entitlement(
    val id: String,
    val isActive: Boolean,
    val expirationDate: h_2?,
    val product: Product
)
