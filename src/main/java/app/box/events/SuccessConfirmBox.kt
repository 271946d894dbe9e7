/*
 * Box confirmation event carrying box, product, product type and offer flag; unlike SuccessBuyBox
 * it has no price or currency.
 */
package app.box.events

import app.logging.AnalyticsEvent

data class SuccessConfirmBox(
  val boxId: String,
  val productId: String,
  val type: String,
  val hasOffer: Boolean
) : AnalyticsEvent(
  "success confirm box",
  mapOf(
    "box id" to boxId,
    "has offer" to hasOffer,
    "product id" to productId,
    "product type" to type
  )
)
