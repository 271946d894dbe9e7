/*
 * Shares the "show diamonds offers" event name with ShowDiamondsOffers, adding the number of
 * diamonds needed to the property map.
 */
package app.box.events

import app.logging.AnalyticsEvent

class ShowDiamondsOffersWithQuantity(
  baseOffer: String,
  diamondsQuantityNeeded: Int,
  origin: DiamondsOrigin,
  upsaleOffer: String
) : AnalyticsEvent(
  "show diamonds offers",
  mapOf(
    "base offer shown" to baseOffer,
    "diamonds quantity needed" to diamondsQuantityNeeded,
    "origin" to origin.value,
    "upsale offer shown" to upsaleOffer
  )
)
