/*
 * Renders SelectorRow with the captured modifier, items and callback when invoked with a Composer.
 * The changed argument is ignored; changedBits with its lowest bit set passes through
 * updateChangedFlags instead.
 */
package app.avatar.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AvatarHeaderSelectorsContent(
    val changedBits: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val items: List<AvatarHeaderSelectorState>,
    val onSelect: (String) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = changedBits or 0x1
        SelectorRow(updateChangedFlags(flags), defaultFlags, composer, modifier, items, onSelect)
    }
}
