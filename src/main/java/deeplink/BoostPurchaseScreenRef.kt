package deeplink

import app.deeplink.DeeplinkMatch

/** The boost purchase screen's way on to the shop, published to the local deeplink provider. */
object BoostPurchaseScreenRef : DeeplinkMatch
