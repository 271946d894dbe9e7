/*
 * Previews the whole InviteSearchContent screen, filling the available size with 16 dp insets, fed
 * one DranoVioInvitationsUi that holds the same three sample lists as ListsPreview (four, three
 * and two items) with showEmptyView false. The string and pair callbacks are filled with
 * NoOpStringConsumer and NoOpPairAction, so the layout renders without any real handlers attached.
 */
package an

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi
import app.invitation.model.DranoVioInvitationsUi
import app.invitation.model.ProfileImage

/**
 * Private and parameterless, as a preview function must be when it has no preview parameter
 * provider.
 */
@Composable
@Preview
private fun ListsScreenPreview() {
    // The two padding calls stack on different sides: 16 dp left and right, then 16 dp on top, and
    // none at the bottom. ListsWithFlagPreview applies them in the opposite order, which gives the
    // same insets because no side is padded twice. The invitationsList model bundles the lists
    // together with the showEmptyView flag, so one object decides both the items and whether the
    // empty view is requested.
    InviteSearchContent(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        invitationsList = DranoVioInvitationsUi(
            selmenixContacts = listOf(
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
            ),
            selmenixFriends = listOf(
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
            ),
            contacts = listOf(
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
            ),
            showEmptyView = false
        ),
        updateAction = NoOpStringConsumer,
        invitationHandler = NoOpPairAction
    )
}
