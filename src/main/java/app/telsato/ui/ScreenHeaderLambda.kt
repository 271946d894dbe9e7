/*
 * Holds a ScreenHeader call's modifier and flag masks so invoke can rerun that call with a fresh
 * composer.
 */
package app.telsato.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition entry point for ScreenHeader.
class ScreenHeaderLambda(
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ScreenHeader takes the flags and composer before the modifier; bit 0 of changed is set
        // first.
        ScreenHeader(updateChangedFlags(changed or 1), default, composer, modifier)
    }
}
