package app.billing

import android.content.Context

/**
 * The shop's box and purchase controller that the shop, pass and club managers are handed.
 */
class PurchaseController(private val context: Context)
