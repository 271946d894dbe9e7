/*
 * Completed box purchase event: constructor values are kept as data-class fields and also put into
 * the property map, with currency sent as its value.
 */
package app.box.events

import app.logging.AnalyticsEvent

data class SuccessBuyBox(
  val boxId: String,
  val hasOffer: Boolean,
  val productId: String,
  val type: String,
  val price: String,
  val currencyType: CurrencyType
) : AnalyticsEvent(
  "success buy box",
  mapOf(
    "box id" to boxId,
    "has offer" to hasOffer,
    "product id" to productId,
    "product type" to type,
    "price" to price,
    "currency type" to currencyType.value
  )
)
