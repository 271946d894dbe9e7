/*
 * Analytics event for a failed box confirmation, sending the name "fail confirm box" with box id,
 * offer flag, product id and type; BoxMappers.toFailConfirmBox builds it.
 */
package app.box.events

import app.logging.AnalyticsEvent

class FailConfirmBox(val boxId: String, val productId: String, val type: String, val hasOffer: Boolean) : AnalyticsEvent(
    name = "fail confirm box",
    mapOf(
        "box id" to boxId,
        "has offer" to hasOffer,
        "product id" to productId,
        "product type" to type,
    )
) {

    /**
     * Equality compares the four constructor values only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailConfirmBox) return false
        if (boxId != other.boxId) return false
        if (hasOffer != other.hasOffer) return false
        if (productId != other.productId) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals so that hashes stay consistent with equality.
        var result = boxId.hashCode()
        result = 31 * result + hasOffer.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "FailConfirmBox(boxId=$boxId, hasOffer=$hasOffer, productId=$productId, type=$type)"
}
