package app.box.events

import app.logging.AnalyticsEvent

/** A bundle's details were shown: which box, from where, and whether it is a limited offer. */
class ShowBoxDetail(boxId: String, origin: String, isLimitedOffer: Boolean) :
    AnalyticsEvent("show box detail", mapOf(
            "boxId" to boxId,
            "origin" to origin,
            "isLimitedOffer" to isLimitedOffer
    ))
