/*
 * Renders one row of a lazy invite list, picked by position from a fixed item list. Section
 * entries become a label with an optional loading indicator. Friend entries become an invite row
 * that gets both callbacks unchanged, optionally followed by a divider.
 */
package invite

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.friends.ui3.friendInviteList
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState.InviteItemMetadata

internal class FriendsListContent(
    private val items: List<InviteListItem>,
    private val onAction: (InviteItemMetadata, InviteItemEvent) -> Unit,
    private val onSelect: (InviteItemMetadata) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        when (item) {
            is InviteListItem.SectionItem -> {
                SectionLabel(title = item.title, isLoading = item.isLoading)
            }
            is InviteListItem.FriendItem -> {
                // Height is set before padding, so the 8 dp top and bottom padding sit inside the
                // 80 dp row, leaving 64 dp for the content.
                val modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(vertical = 8.dp)

                friendInviteList(modifier, item.state, onAction, onSelect)

                if (item.withDivider) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The divider spans 80% of the row width and is pinned to the end, leaving
                        // the first 20% of the row uncovered.
                        Divider(
                            color = Color(0xFFD9D9D9),
                            modifier = Modifier
                                .fillMaxWidth(.8f)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
            }
        }
    }
}
