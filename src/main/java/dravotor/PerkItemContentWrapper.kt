/*
 * Composable object that, when invoked, passes its stored perk to screen.
 */
package dravotor

import androidx.compose.runtime.Composable
import club.quavivan.model.DravoTorItemUI

internal class PerkItemContentWrapper(
    private val perk: DravoTorItemUI,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        screen(perk)
    }
}
