/*
 * Renders an invitation card with an optional sender header (avatar and name) above a fixed-height
 * request panel that shows a badge for the invitation's asset. Panel clicks go unchanged to the
 * caller's onClick and onClickFull callbacks, so the card keeps no state of its own.
 */
package app.squads.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarWithBadge
import app.challenge.badge.DranoVioBadge
import app.friends.ui2.FriendRequestPanel
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.text.font.FontWeight
import brivetia.DranoVioInvitationRequestUiState
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth

@Composable
fun InviteCard(
	modifier: Modifier = Modifier,
	state: DranoVioInvitationRequestUiState,
	onClick: ((InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit),
	onClickFull: ((InviteItemState.InviteItemMetadata) -> Unit),
) {

	// Children stack from the top and align to the start; the caller's modifier applies to this
	// column only, not to the inner row or panel.
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Sender header, only when both avatar and title are present
		state.senderAvatar?.let { senExpectation ->
			state.title?.let { sender ->
				Row(
					modifier = Modifier
						.fillMaxWidth(),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {

					AvatarWithBadge(
						modifier = Modifier.size(24.dp),
						url = senExpectation,
						false
					)
					SpacerWidth(7.dp)

					Text(
						text = sender,
						style = fromFamilyWeight(SelmenixFontFamily, FontWeight.Medium)
							.withFontSize(14.sp)
							.withColor( LocalSelmenixColors.current.selmenixDark),
					)
				}
				// This gap sits inside the nested lets, so it appears only with the header; when
				// either the avatar or the title is null, the panel starts at the top.
				SpacerHeight(8.dp)
			}

		}

		// The panel is 64 dp tall and full width, with isEnabled false; its content slot holds a
		// 64 dp badge that matches the panel height, with 18 sp passed positionally.
		FriendRequestPanel(
			modifier = Modifier
				.height(64.dp)
				.fillMaxWidth(),
			state = state.invitState,
			isEnabled = false,
			onClick = onClick,
			onItemClick = onClickFull,
			content = {
				DranoVioBadge(
					modifier = Modifier
						.size(64.dp),
					asset = state.asset,
					18.sp
				)
			},
		)
	}
}
