/*
 * Draws the paywall purchase button from a PurchaseUi, leaving the click action to the caller's
 * onClick.
 */
package app.paywall

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.button.ActionButton
import app.button.ButtonsTypeText
import app.season.ui.PurchaseUi

@Composable
fun TelsaToBuyButton(modifier: Modifier = Modifier, purchaseUi: PurchaseUi = PurchaseUi(), onClick: () -> Unit = {}) {
    // Padding follows fillMaxWidth and height, so the 24.dp side insets come out of the full-width
    // 56.dp box. isClubButton picks tonal over filled, price fills the buy string, and pendingBE
    // shows progress.
    ActionButton(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 24.dp),
        variant = if (purchaseUi.isClubButton) ButtonsTypeText.tonal else ButtonsTypeText.filled,
        text = stringResource(id = R.string.super_pass_paywall_buy, purchaseUi.price),
        isProgress = purchaseUi.pendingBE,
        onClick = onClick
    )
}
