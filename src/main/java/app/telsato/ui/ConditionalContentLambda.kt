/*
 * Captures every argument of one ConditionalContent call, the click callback included, so the same
 * call can run again later with a new composer.
 */
package app.telsato.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.season.ui.GiftUi
import app.season.ui.RankUi

// Recomposition entry point for ConditionalContent.
class ConditionalContentLambda(
    val modifier: Modifier,
    val visible: Boolean,
    val enabled: Boolean,
    val state: GiftUi,
    val config: RankUi,
    val loading: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Arguments go in ConditionalContent's declared order; changed gets bit 0 set (4 becomes
        // 5) before updateChangedFlags, and default is passed as stored.
        ConditionalContent(
            modifier,
            visible,
            enabled,
            state,
            config,
            loading,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
