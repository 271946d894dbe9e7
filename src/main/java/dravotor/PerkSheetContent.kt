package dravotor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import club.quavivan.model.DravoTorUi

/**
 * Passes only modifier, state and the two callbacks on to sheetContent (as uiState, showPaywall and close).
 */
internal class PerkSheetContent(
    private val modifier: Modifier,
    private val state: DravoTorUi,
    private val onBuyClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val flags: Int,
    private val extraFlags: Int,
) {
    @Composable
    operator fun invoke() {
        sheetContent(
            modifier = modifier,
            uiState = state,
            showPaywall = onBuyClick,
            close = onDismiss,
        )
    }
}
