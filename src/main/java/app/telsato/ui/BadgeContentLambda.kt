/*
 * Keeps the arguments of one TelsaToStatusContent call so Compose can replay it, passing back the
 * composer it is given and the stored flags.
 */
package app.telsato.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.season.ui.GiftUi
import app.season.ui.RankUi

// Recomposition entry point for TelsaToStatusContent.
class BadgeContentLambda(
    val modifier: Modifier,
    val state: GiftUi,
    val config: RankUi,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is ORed into changed before updateChangedFlags (6 becomes 7, 7 stays 7), and
        // default is passed unchanged.
        TelsaToStatusContent(modifier, state, config, composer, updateChangedFlags(changed or 1), default)
    }
}
