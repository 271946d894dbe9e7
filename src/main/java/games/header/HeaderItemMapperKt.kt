/*
 * Maps a shop pack to a header pin item, or to null when the pack has no pin. The notification
 * shows until the pack id appears in claimedPinItems. A timer exists only when endDate is set and
 * endDate.F(now) is false, and its text and colours depend on how many whole days remain.
 */
package games.header

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.models.GamesPinTimerUi
import ui.models.PinState
import formatting.DurationFormatter
import app.shopitem.ShopItem
import org.threeten.bp.temporal.ChronoUnit

fun ShopItem.Pack.toHeaderItem(
    claimedPinItems: Set<String>,
    now: h90.h_2,
    localization: String,
): PinState.Bundle? {
    return pin?.let { pin ->
        val showNotification = id !in claimedPinItems
        val timerState = endDate?.takeIf { !it.F(now) }?.let { endDate ->
            val daysLeft = now.g(endDate, ChronoUnit.DAYS)

            // With at least one day left, DurationFormatter renders the day count. Otherwise the
            // text is a zero-padded pair: hours and minutes while any hour remains, or else
            // minutes and seconds.
            val timeText = if (daysLeft >= 1) {
                DurationFormatter.format(daysLeft, localization)
            } else {
                val hoursLeft = now.g(endDate, ChronoUnit.HOURS)
                // Example: hour count 2 and minute count 150 give 150 % 60 = 30, so the text is
                // "02:30".
                val minutesLeft = now.g(endDate, ChronoUnit.MINUTES) % 60
                val secondsLeft = now.g(endDate, ChronoUnit.SECONDS) % 60

                if (hoursLeft > 0) {
                    "%02d:%02d".format(hoursLeft, minutesLeft)
                } else {
                    "%02d:%02d".format(minutesLeft, secondsLeft)
                }
            }

            // For whole-day counts, daysLeft > 0 matches the daysLeft >= 1 test above, so the
            // colour switch happens at the same point as the text format switch.
            val timerFirstColor = if (daysLeft > 0) {
                BorderStroke(1.dp, Color(0xFF33126B))
            } else {
                BorderStroke(1.dp, Color(0xFF9108AE))
            }

            val timerIdBgColor = if (daysLeft > 0) {
                Color(0xFF33126B)
            } else {
                Color(0xFFFF17CC)
            }

            GamesPinTimerUi(
                text = timeText,
                border = timerFirstColor,
                background = timerIdBgColor,
            )
        }
        PinState.Bundle(
            metadata = PinState.Bundle.Metadata(id),
            url = pin.url,
            showNotification = showNotification,
            timer = timerState,
        )
    }
}
