/*
 * Analytics event for a failed box purchase: it sends the fixed name "fail buy box" and a map of
 * its five constructor values to AnalyticsEvent.
 */
package app.box.events

import app.logging.AnalyticsEvent

class FailBuyBox(
    val hasOffer: Boolean,
    val boxId: String,
    val productId: String,
    val description: String,
    val type: String
) : AnalyticsEvent(
    name = "fail buy box",
    mapOf(
        "box id" to boxId,
        "has offer" to hasOffer,
        "product id" to productId,
        "description" to description,
        "product type" to type,
    )
) {

    /**
     * Equality compares only the five constructor values and never consults AnalyticsEvent state,
     * so two events with the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailBuyBox) return false
        if (boxId != other.boxId) return false
        if (hasOffer != other.hasOffer) return false
        if (productId != other.productId) return false
        if (description != other.description) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same five fields with the usual 31 multiplier, so equal events always get
        // equal hashes.
        var result = boxId.hashCode()
        result = 31 * result + hasOffer.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "FailBuyBox(boxId=$boxId, hasOffer=$hasOffer, productId=$productId, description=$description, type=$type)"
}
