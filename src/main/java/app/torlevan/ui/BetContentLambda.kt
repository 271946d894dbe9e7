package app.torlevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Runs [TorleVanContent] again with the captured arguments when its scope restarts.
 */
class BetContentLambda(
    val modifier: Modifier,
    val betType: TorleVanUiState,
    val flags: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set to mark this restart as forced before the captured flags are updated.
        val changed = updateChangedFlags(flags or 1)
        TorleVanContent(modifier, betType, composer, changed, defaults)
    }
}
