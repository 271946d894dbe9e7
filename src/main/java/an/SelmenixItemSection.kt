/*
 * Renders one row of the selmenix section from the entry at index in filteredSelmenixItems. Clicks
 * go through a SelmenixMetadataHandler, which reports them to onItemClick with
 * SelmenixType.SELMENIX.
 */
package an

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi
import challenge4.SelmenixType

class SelmenixItemSection(
    private val filteredSelmenixItems: List<Any?>,
    private val items: List<Any?>,
    private val onItemClick: (InviteItemState.InviteItemMetadata, SelmenixType) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // Throws ClassCastException unless the entry is a DranoVioInvitationItemUi.
        val item = filteredSelmenixItems[index] as DranoVioInvitationItemUi
        // Padding depends on position: index 0 gets 12dp on top and index items.lastIndex gets
        // 32dp below. The last row also passes false as isNotLastItem. A 1-entry list gets both
        // paddings on its only row.
        InviteSection(
            Modifier
                .fillMaxWidth()
                .padding(
                    top = if (index == 0) 12.dp else 0.dp,
                    bottom = if (index == items.lastIndex) 32.dp else 0.dp,
                ),
            item,
            index != items.lastIndex,
            remember(onItemClick) { SelmenixMetadataHandler(onItemClick) },
        )
    }
}
