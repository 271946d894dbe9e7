/*
 * Draws one entry of a lazy list as a FriendTabItem 216dp wide, taking the entry at the given
 * index in items.
 */
package friend.card

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.friends.ui3.FriendTabItem
import app.friends.ui3.FriendTabItemState

class FriendItemContent(
    val items: List<FriendTabItemState>,
    val itemContent: (item: FriendTabItemState) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The index must be a valid position in items or the lookup throws; a metadata click passes
     * that same entry to itemContent.
     */
    @Composable

    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) = FriendTabItem(
        modifier = Modifier.width(216.dp),
        state = items[index],
        onMetadataClick = { itemContent(items[index]) }
    )
}
