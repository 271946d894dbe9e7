/*
 * Stores one TelsaToUnlockedBanner call's modifier, state, config and flag masks so invoke can
 * rerun it with whatever composer it receives.
 */
package app.telsato.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.season.ui.GiftUi
import app.season.ui.RankUi

// Recomposition entry point for TelsaToUnlockedBanner.
class ContentVariantLambda(
    val modifier: Modifier,
    val state: GiftUi,
    val config: RankUi,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ORing 1 sets bit 0 of the stored changed mask (2 becomes 3) before updateChangedFlags;
        // default goes through untouched.
        TelsaToUnlockedBanner(modifier, state, config, composer, updateChangedFlags(changed or 1), default)
    }
}
