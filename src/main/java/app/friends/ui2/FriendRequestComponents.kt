package app.friends.ui2

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import placeholder.loadingPlaceholder
import placeholder.placeholderText
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppFonts
import app.theme.AppTextStyles
import app.theme.LocalAppColors

/**
 * Created once on first use and shared. The Int argument is a percent of the shorter side, so a 32
 * dp tall button gets corners of about 2.56 dp.
 */
val defaultShape by lazy {
    RoundedCornerShape(8)
}

/**
 * A row showing the content slot, the item's name, an optional subtitle and its action button.
 *
 * @param modifier Modifier for the panel container
 * @param state The invite item state
 * @param isEnabled Whether the whole item is clickable
 * @param config Composable slots for the action button of each invitation type
 * @param onClick Callback for action button events
 * @param onItemClick Callback for a click on the whole item (metadata only)
 * @param content Content shown at the start of the row
 */
@Composable
fun FriendRequestPanel(
    modifier: Modifier = Modifier,
    state: InviteItemState,
    isEnabled: Boolean = true,
    config: InviteSlotItemConfig = InviteSlotItemConfig(),
    onClick: (InviteItemState.InviteItemMetadata, InviteItemEvent) -> Unit = { _, _ -> },
    onItemClick: (InviteItemState.InviteItemMetadata) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Crossfade fades over 500 ms whenever this pair changes, so a change in either the loading
    // flag or the type animates the button.
    val targetButtonState = InternalButtonState(isLoading = state.isLoading, type = state.type)
    Row(
        modifier = modifier.then(
            if (isEnabled) {
                // The whole-row click is off for Empty and Pending. When isEnabled is false, no
                // clickable modifier is attached at all.
                Modifier.clickable(
                    enabled = state.type != InvitationType.Empty
                            && state.type != InvitationType.Pending
                ) {
                    onItemClick(state.metadata)
                }
            } else {
                Modifier
            }
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This Box and the text column both use weight(1f), so they split the width left after the
        // spacer and button equally.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            content()
        }
        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = placeholderText(12, state.name),
                modifier = Modifier.loadingPlaceholder(state.isLoading),
                style = AppTextStyles.titleTextStyle,
            )
            // The subtitle line, and the contact icon with it, appear only when subtitle is
            // non-null.
            state.subtitle?.let {
                Row {
                    if (state.shouldShowContactLogo) {
                        Icon(
                            painter = painterResource(R.drawable.ic_friend_contact),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color(0xFF878593),
                        )
                        HorizontalSpacer(width = 4)
                    }
                    Text(
                        text = placeholderText(20, it),
                        modifier = Modifier.loadingPlaceholder(state.isLoading),
                        style = TextStyle(
                            color = Color(0xFF878593),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.fontFamily,
                        )
                    )
                }
            }
        }

        Crossfade(
            targetState = targetButtonState,
            modifier = Modifier.height(32.dp),
            animationSpec = tween(500),
            label = "loading_transition"
        ) { buttonState ->
            if (buttonState.isLoading) {
                // While loading, a NotAdded-style placeholder button stands in, whatever the real
                // type.
                FriendActionButton(friendState = InvitationType.NotAdded, isLoading = true)
            } else {
                // Branches are matched on the ordinal of InvitationType
                when (buttonState.type.ordinal) {
                    7 -> config.pendingButton {}
                    0 -> config.notAddedClickButton { onClick(state.metadata, InviteItemEvent.AddClick) }
                    1 -> config.invitedClickButton { onClick(state.metadata, InviteItemEvent.InvitedClick) }
                    2 -> config.requestedClickButton { onClick(state.metadata, it) }
                    3 -> config.addedClickButton { onClick(state.metadata, InviteItemEvent.FriendsClick) }
                    4 -> config.declineClickButton { onClick(state.metadata, InviteItemEvent.DeclinedClick) }
                    5 -> config.acceptedClickButton { onClick(state.metadata, InviteItemEvent.AcceptedClick) }
                    6 -> {}
                    else -> {}
                }
            }
        }
    }
}

/**
 * Action button for friend requests
 */
@Composable
fun FriendActionButton(
    modifier: Modifier = Modifier,
    friendState: InvitationType,
    isLoading: Boolean = false,
    onClick: (InviteItemEvent) -> Unit = {},
) {
    // Empty draws nothing, not even the Row, so it takes no space.
    if (friendState == InvitationType.Empty) return

    Row(modifier = modifier.fillMaxHeight()) {
        // Event sent by the button, matched on the ordinal of InvitationType; null makes it unclickable
        val clickEvent = when (friendState.ordinal) {
            0 -> InviteItemEvent.AddClick
            1 -> InviteItemEvent.InvitedClick
            2 -> InviteItemEvent.AcceptRequestClick
            4 -> InviteItemEvent.DeclinedClick
            5 -> InviteItemEvent.AcceptedClick
            else -> null
        }
        // Keyed on the event and callback, so the same lambda is reused across recompositions
        // until either changes.
        val onButtonClick = remember(clickEvent, onClick) {
            { if (clickEvent != null) onClick(clickEvent) }
        }
        Crossfade(
            targetState = friendState == InvitationType.Pending,
            modifier = Modifier
                .loadingPlaceholder(isLoading)
                .fillMaxHeight()
                .width(92.dp)
                .composed {
                    background(
                        color = if (friendState == InvitationType.NotAdded) LocalAppColors.current.purple else Color.Transparent,
                        shape = defaultShape
                    )
                }
                .composed {
                    if (friendState == InvitationType.NotAdded) this
                    else border(width = 1.dp, color = LocalAppColors.current.purple, shape = defaultShape)
                }
                .clip(defaultShape)
                .clickable(enabled = clickEvent != null, onClick = onButtonClick),
            label = "pending_transition"
        ) { isPending ->
            if (isPending) {
                CircularProgressIndicator()
            } else {
                // The state's label; Empty and Pending have none
                Text(
                    text = when (friendState) {
                        InvitationType.NotAdded -> stringResource(R.string.common_add)
                        InvitationType.Invited -> stringResource(R.string.friend_invited)
                        InvitationType.Requested -> stringResource(R.string.common_accept)
                        InvitationType.Added -> stringResource(R.string.common_friend)
                        InvitationType.Decline -> stringResource(R.string.invitation_declined)
                        InvitationType.Accepted -> stringResource(R.string.invitation_accepted)
                        else -> ""
                    }
                )
            }
        }

        // Requested also shows a decline icon that takes the Row's remaining width through
        // weight(1f).
        if (friendState == InvitationType.Requested) {
            Spacer(modifier = Modifier.width(8.dp))
            val onDeclineClick = remember(onClick) {
                { onClick(InviteItemEvent.DeclineRequestClick) }
            }
            Icon(
                painter = painterResource(R.drawable.ic_cross_tight),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(color = Color(0xFFF4F4F4), shape = defaultShape)
                    .clip(defaultShape)
                    .clickable(onClick = onDeclineClick)
                    .padding(10.dp),
                tint = LocalAppColors.current.purple,
            )
        }
    }
}
