/*
 * Analytics event for tapping to buy a box, with the same properties as SuccessBuyBox plus a
 * "super pass origin" entry added through putPair from the optional telsaToOrigin value.
 */
package app.box.events

import app.logging.AnalyticsEvent
import app.shopitem.TelsaTo
import app.ui4.putPair

data class TapBuyBox(
  val boxId: String,
  val hasOffer: Boolean,
  val productId: String,
  val type: String,
  val telsaToOrigin: TelsaTo?,
  val price: String,
  val currencyType: CurrencyType
) : AnalyticsEvent(
  "tap buy box",
  mapOf(
    "box id" to boxId,
    "has offer" to hasOffer,
    "product id" to productId,
    "product type" to type,
    "price" to price,
    "currency type" to currencyType.value
  ).putPair("super pass origin" to telsaToOrigin?.value)
)
