package an

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.friends.ui2.FriendRequestPanel
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi

/**
 * One row of the challenge invitation lists: the item's image, its name and subtitle and the
 * invite button of its state. The button reports the item's metadata to onClick; a divider follows
 * every row but the last.
 */
@Composable
fun InviteSection(
    modifier: Modifier = Modifier,
    item: DranoVioInvitationItemUi,
    isNotLastItem: Boolean,
    onClick: (InviteItemState.InviteItemMetadata) -> Unit,
) {
    val clickAction = remember(item, onClick) { InvitationClickAction(onClick, item) }
    Column(modifier) {
        FriendRequestPanel(
            modifier = Modifier.fillMaxWidth().height(64.dp),
            state = item.genericFields,
            onClick = { _, _ -> clickAction() },
            content = { Box(Modifier.size(40.dp)) { ContentItemRenderer(item)() } },
        )
        if (isNotLastItem) HorizontalDivider(color = Color(0xFFE7E6EE))
    }
}
