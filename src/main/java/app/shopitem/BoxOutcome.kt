/*
 * Sealed results for a user's boxes: each carries the transaction id and opened flag, and the
 * subclasses add an image with a name, a name alone, or a count.
 */
package app.shopitem

sealed class BoxOutcome(val isOpened: Boolean, val transactionId: String) {
    class ImageOutcome(
        transactionId: String,
        val imageUrl: String,
        val name: String,
        isOpened: Boolean
    ) : BoxOutcome(
        isOpened,
        transactionId
    )

    class NameOutcome(
        isOpened: Boolean,
        transactionId: String,
        val name: String
    ) : BoxOutcome(
        isOpened,
        transactionId
    )

    class CountOutcome(
        transactionId: String,
        val count: Int,
        isOpened: Boolean
    ) : BoxOutcome(
        isOpened,
        transactionId
    )
}
