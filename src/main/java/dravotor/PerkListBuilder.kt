/*
 * Adds one lazy-list item for each entry in state.items, in order, each rendered through screen;
 * an empty items list adds nothing.
 */
package dravotor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import club.quavivan.model.DravoTorUi

internal class PerkListBuilder(private val state: DravoTorUi) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(state.items) { perk ->
            screen(perk)
        }
    }
}
