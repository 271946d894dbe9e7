/*
 * Shows the membership card in a dialog, optionally followed by an upgrade banner, both laid out
 * in one column inset 24dp from each side. The card contents and whether the banner appears both
 * come from the passed ClubCardDialogUiState, and dismiss requests and banner clicks go straight
 * to the caller's callbacks.
 */
package clubcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.media.surface

@Composable
fun ClubCardDialog(
    state: ClubCardDialogUiState,
    onDismiss: () -> Unit,
    onBannerClick: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
        ) {
            showCard(modifier = Modifier, state = state.card)
            if (state.showGetBanner) {
                Spacer(modifier = Modifier.height(16.dp))
                ClubUpgradeBanner.render(
                    modifier = Modifier
                        .fillMaxWidth()
                        .surface(
                            shape = RoundedCornerShape(12.dp),
                            color = Color(0xFF171C32)
                        )
                        .padding(
                            start = 12.dp,
                            end = 4.dp
                        )
                        .padding(vertical = 4.dp),
                    onClick = onBannerClick
                )
            }
        }
    }
}
