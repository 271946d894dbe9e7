/*
 * Lays out a top bar as a Box, with the caller's title centered, a back button at the start and
 * the caller's end content at the end. The back icon always comes from
 * OfferScreenLambdas.backIconSlot, and tapping it runs onBack. The caller's modifier sizes the
 * whole bar.
 */
package app.offer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import s1.a_2

internal object OfferTopBar {
    // Title centered, back button at the start, endSlot at the end.
    @Composable
    fun TopBar(
        modifier: Modifier = Modifier,
        titleSlot: @Composable () -> Unit,
        endSlot: @Composable () -> Unit,
        onBack: () -> Unit,
    ) {
        // Box draws later children above earlier ones, so the back button and end slot sit over a
        // wide title where they overlap.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The slots get their own Boxes, so they can be aligned without touching the caller's
            // content.
            Box(modifier = Modifier.align(Alignment.Center)) {
                titleSlot()
            }
            IconButton(
                onClick = onBack,
                modifier = a_2.a(
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 8.dp),
                    0f,
                ),
                content = OfferScreenLambdas.backIconSlot,
            )
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                endSlot()
            }
        }
    }
}
