/*
 * Pairs a purchase's end date-time with its price and selection type.
 */
package club

import app.billing.Price2
import club.zalvafen.SelvaTiaSelection
import org.threeten.bp.LocalDateTime as DateTime

data class ClubPurchaseInfo(
    val endDate: DateTime,
    val price: Price2,
    val type: SelvaTiaSelection,
)
