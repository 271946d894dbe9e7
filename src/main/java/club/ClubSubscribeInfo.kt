/*
 * Holds a subscription's end date-time, price and selection type plus an integer serial.
 */
package club

import app.billing.Price2
import club.zalvafen.SelvaTiaSelection
import org.threeten.bp.LocalDateTime as DateTime

data class ClubSubscribeInfo(
    val endDate: DateTime,
    val price: Price2,
    val type: SelvaTiaSelection,
    val serial: Int,
)
