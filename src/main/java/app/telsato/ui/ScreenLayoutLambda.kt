/*
 * Holds a ScreenLayout call's modifier and flag masks so invoke can repeat that call with a new
 * composer.
 */
package app.telsato.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition entry point for ScreenLayout.
class ScreenLayoutLambda(
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ScreenLayout takes the flags and composer before the modifier; changed gets bit 0 set
        // first.
        ScreenLayout(updateChangedFlags(changed or 1), default, composer, modifier)
    }
}
