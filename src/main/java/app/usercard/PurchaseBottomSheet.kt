/*
 * Shows the user card passed in the fragment arguments inside a bottom sheet dialog that is nearly
 * as tall as the screen. Content draws the card, and onStart changes the sheet's drag behaviour.
 */
package app.usercard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.carddetail.CardDetailsArgument
import app.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialog

class PurchaseBottomSheet : ComposeBottomSheetBase() {

    @Composable
    override fun Content() {
        // Converts the screen height from pixels to dp with the current density. The card gets
        // this minus 32dp, so an 800dp screen gives a 768dp card.
        val modalMaxHeight =
            with(LocalDensity.current) { resources.displayMetrics.heightPixels.toDp() }

        AppTheme {
            // The argument under info_key must be present. If it, or the arguments bundle, is
            // missing, !! throws NullPointerException.
            val info = arguments?.getParcelable<CardDetailsArgument>("info_key")!!

            UserCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(modalMaxHeight - 32.dp),
                userCard = info.userCard
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // With skipCollapsed set, dragging the sheet down hides it directly instead of stopping at
        // the collapsed state.
        dialog.behavior.skipCollapsed = true
    }


    companion object {
        const val NO_FLAGS = 0
    }
}
