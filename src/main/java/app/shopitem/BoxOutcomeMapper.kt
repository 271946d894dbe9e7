/*
 * Turns a UserBoxesQuery result into BoxOutcome values, choosing the subclass from the box type's
 * ordinal and setting isOpened only when status equals OpenState.opened.
 */
package app.shopitem

import app.graphql.UserBoxesQuery
import app.inputs.OpenState
import app.ui.spanned.orZero

/**
 * A null userBoxes gives an empty list; null entries and unmatched types are dropped by
 * mapNotNull.
 */
fun UserBoxesQuery.Data.toOutcomes() = userBoxes
    ?.mapNotNull {
        it?.toOutcome()
    }.orEmpty()

// Box types are matched by their declaration order; the third type yields no outcome.
private fun UserBoxesQuery.UserBox.toOutcome() = with(box) {
    when (type.ordinal) {
        0 -> {
            // The count comes from the first item's quantity only; any further items are ignored.
            BoxOutcome.CountOutcome(
                count = items?.firstOrNull()?.quantity.orZero(),
                transactionId = transactionId,
                isOpened = status == OpenState.opened
            )
        }
        1 -> {
            BoxOutcome.ImageOutcome(
                imageUrl = smallImageUrl.orEmpty(),
                name = name.orEmpty(),
                transactionId = transactionId,
                isOpened = status == OpenState.opened
            )
        }
        3 -> {
            BoxOutcome.NameOutcome(
                name = name.orEmpty(),
                transactionId = transactionId,
                isOpened = status == OpenState.opened
            )
        }
        // Ordinals 3 and 4 build identical NameOutcome values.
        4 -> {
            BoxOutcome.NameOutcome(
                name = name.orEmpty(),
                transactionId = transactionId,
                isOpened = status == OpenState.opened
            )
        }
        else -> null
    }
}
