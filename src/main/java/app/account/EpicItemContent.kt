/*
 * Draws the timer-and-notification header of the shop details screen. An outer AnimatedVisibility
 * shows a row while either the notification or the timer is visible, fading it in and shrinking it
 * out. The row holds the timer at the start and a weighted spacer. The notification sheet sits at
 * the end and has its own fade, tied only to notificationState. A fixed-height spacer follows the
 * row and stays even while the row is hidden.
 */
package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.media.placeholder
import app.media.repeatIfEmpty
import app.shopdetails.ShopDetailsUiState
import app.theme.LocalAppColors as LocalSelmenixColors

@Composable
fun EpicItemContent(
    state: ShopDetailsUiState,
    onClose: () -> Unit,
) {
    // Either flag keeps the row on screen, so the timer can show alone when showTimer is true and
    // the notification is not visible.
    AnimatedVisibility(
        visible = state.notificationState.isVisible || state.timerState.showTimer,
        enter = fadeIn(),
        exit = shrinkVertically()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = headerPadding.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TimerAnimation(
                modifier = Modifier
                    .height(30.dp)
                    .placeholder(visible = state.isLoading)
                    .animateContentSize(),
                color = LocalSelmenixColors.current.warmGrey,
                iconAnimated = state.timerState.iconAnimated,
                text = repeatIfEmpty(45, state.timerState.text),
            )
            // Weight 1f takes all leftover width, which pushes the notification sheet to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Nested inside the row's visibility, so the sheet can fade out while the timer stays
            // shown.
            AnimatedVisibility(
                visible = state.notificationState.isVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                SheetContent(collection = state, onDismiss = onClose)
            }
        }
    }
    // Sits outside the AnimatedVisibility, so this gap of headerPadding minus itemSpacing keeps
    // its height whether or not the header is shown.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height((headerPadding - itemSpacing).dp)
    )
}
