/*
 * Analytics event "show diamonds offers" carrying the base offer, upsale offer and origin value as
 * properties.
 */
package app.box.events

import app.logging.AnalyticsEvent

class ShowDiamondsOffers(
  baseOffer: String,
  origin: DiamondsOrigin,
  upsaleOffer: String
) : AnalyticsEvent(
  "show diamonds offers",
  mapOf(
    "base offer shown" to baseOffer,
    "origin" to origin.value,
    "upsale offer shown" to upsaleOffer
  )
)
