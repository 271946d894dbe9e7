/*
 * Builds the shop collection timer state from the current time. Before the window it counts down
 * to the start, during it to the end, and afterwards it shows no text. The timer stays visible
 * until the end unless already collected.
 */
package shop.collection

import android.content.Context
import app.shopdetails.TimerShopUiState
import h90.DateTime
import app.ui.timer.TimeLeftFormatter
import app.ui.timer.TimerIcons
import com.selmenix.squad.R

internal fun buildCollectionStatus(
    appContext: Context,
    collectionStart: DateTime,
    collectionEnd: DateTime,
    isCollected: Boolean
): TimerShopUiState {
    val now = DateTime.now()

    val timer = TimerIcons.pickTimerAnimation(now, collectionStart, collectionEnd)

    // At exactly collectionStart neither isBefore nor isAfter holds, so the subtitle is empty for
    // that instant.
    val subtitle = when {
        now.isBefore(collectionStart) -> appContext.getString(
            R.string.shop_collection_starts_in,
            TimeLeftFormatter.formatTimeLeft(appContext, now, collectionStart)
        )

        now.isAfter(collectionStart) && now.isBefore(collectionEnd) -> appContext.getString(
            R.string.shop_collection_ends_in,
            TimeLeftFormatter.formatTimeLeft(appContext, now, collectionEnd)
        )

        else -> ""
    }

    val shouldShowTimer = now.isBefore(collectionEnd) && !isCollected

    return TimerShopUiState(
        showTimer = shouldShowTimer,
        iconAnimated = timer,
        text = subtitle
    )
}
