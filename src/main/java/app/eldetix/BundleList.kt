/*
 * Shows only the Bundle entries of a pin list as a centred column of NotificationCard items, with
 * a 12 dp spacer above them. Tapping a card calls onBundleClick with that bundle's
 * metadata.bundleId. Other PinState kinds are dropped, so an empty list or one with no bundles
 * renders just the top spacer.
 */
package app.eldetix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.card.CardModifiers
import ui.models.PinState

@Composable
fun BundleList(
    modifier: Modifier = Modifier,
    pins: List<PinState>,
    onBundleClick: (url: String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        val bundles = pins.filterIsInstance<PinState.Bundle>()
        // Gaps go only between cards: with three bundles, indices 0 and 1 get a 7 dp spacer after
        // them, and index 2 (lastIndex) gets none, so there is no trailing gap.
        bundles.forEachIndexed { index, bundle ->
            NotificationCard(
                modifier = CardModifiers.clickable(
                    modifier = Modifier
                        .width(48.dp)
                        .height(54.dp),
                    onClick = { onBundleClick(bundle.metadata.bundleId) },
                ),
                pinState = bundle,
            )
            if (index != bundles.lastIndex) {
                Spacer(modifier = Modifier.height(7.dp))
            }
        }
    }
}
