/*
 * Renders one squad invite: a header row with the sender's small avatar and a localized line
 * naming the sender, then a 64dp-high, full-width FriendRequestPanel that shows the squad's badge
 * image. All data comes from SquadRequestItemState, and the composable keeps no state. The invite
 * state and the click callback go to the panel unchanged, so the caller receives whatever metadata
 * and event pair the panel reports.
 */
package com.selmenix.squad.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarWithBadge
import coil.compose.AsyncImage
import app.friends.ui2.FriendRequestPanel
import com.selmenix.squad.R
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import ui.autosize.SpacerWidth
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor

@Composable
fun SquadRequestItem(
    modifier: Modifier = Modifier,
    state: SquadRequestItemState,
    onClick: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is drawn at 24dp from the sender's avatar string, and the third argument
            // is always false here.
            AvatarWithBadge(
                Modifier.size(24.dp),
                state.senderState.avatar,
                false
            )
            SpacerWidth(width = 7.dp)
            // The sender's name fills the format argument of the squads_requests_invite string,
            // drawn in semibold 14sp with the theme's dark color.
            Text(
                text = stringResource(R.string.squads_requests_invite, state.senderState.name),
                style = withColor(
                    fromFamilyWeight(OmadaFontFamily, FontWeight.SemiBold).copy(fontSize = 14.sp),
                    LocalOmadaColors.current.selmenixDark
                )
            )
        }
        FriendRequestPanel(
            modifier = Modifier.height(64.dp).fillMaxWidth(),
            state = state.inviteItemState,
            onClick = onClick
        ) {
            // The trailing lambda gives the panel a 64dp image loaded asynchronously from
            // badgeUrl, marked decorative by its null description.
            AsyncImage(
                model = state.badgeUrl,
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        }
    }
}
