/*
 * Draws the two chip rows of the avatar sheet as horizontal lazy lists with 16 dp side padding and
 * 8 dp gaps. Both rows hand onSelect to every header unchanged.
 */
package app.avatar.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The category chips of the avatar sheet, one header per category, scrolling sideways. */
@Composable
fun SelectorRow(
    modifier: Modifier = Modifier,
    items: List<AvatarHeaderSelectorState>,
    onSelect: (String) -> Unit
) {
    LazyRow(modifier, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keying by id lets the list keep each chip's composition when chips are added, removed or
        // reordered. Two items with the same id would make LazyRow throw.
        items(items, key = { it.id }) { state ->
            SelectorHeaderWithState(Modifier.fillMaxHeight(), state = state, onSelected = onSelect)
        }
    }
}

/** The subcategory chips of the selected category, drawn as avatar-part headers. */
@Composable
fun SelectorRowCompact(
    modifier: Modifier = Modifier,
    items: List<AvatarSubcategoryHeaderState>,
    onSelect: (String) -> Unit
) {
    LazyRow(modifier, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Subcategory chips are keyed by their header's id and drawn with the Avatar kind of
        // header, unlike the category chips.
        items(items, key = { it.selector.id }) { item ->
            SelectorHeaderWithState(Modifier.fillMaxHeight(), TypenameFragmentHelper.Avatar, item.selector, onSelect)
        }
    }
}
