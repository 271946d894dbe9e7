/*
 * Holds a paywall's state and callbacks, and renders the dialog body through TelsaToPaywallDialog
 * inside a Crossfade keyed on the paywall's loading flag.
 */
package app.filter

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.season.ui.DialogUi

internal class PaywallDialogContent(
    private val modifier: Modifier = Modifier,
    private val paywall: DialogUi,
    private val onDismiss: () -> Unit,
    private val onDetails: () -> Unit,
    private val onPurchase: () -> Unit,
    private val onLearnMore: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The lambda gets the state being drawn, which can still be the old value while fading, so
        // that value is passed on instead of paywall.isLoading.
        Crossfade(targetState = paywall.isLoading, modifier = modifier) { isBrandImageLoading ->
            TelsaToPaywallDialog(
                paywall = paywall,
                onPurchase = onPurchase,
                onDetails = onDetails,
                onClubClick = onLearnMore
            ).invoke(isBrandImageLoading = isBrandImageLoading)
        }
    }
}
