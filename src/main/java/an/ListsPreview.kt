/*
 * Renders InviteResultsList in the IDE preview with fixed sample data: four, three and two
 * placeholder items for selmenixContacts, selmenixFriends and contacts, and showEmptyView set to
 * false. The lists are passed as separate arguments, unlike the screen previews, which bundle them
 * into one model object.
 */
package an

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi
import app.invitation.model.ProfileImage

/**
 * Preview functions take no required arguments, so all sample data is built inline here.
 */
@Composable
@Preview
private fun ListsPreview() {
    // Every item uses the same initials image and the same state, so the rows look alike and only
    // the differing list lengths (4, 3, 2) tell the sections apart.
    InviteResultsList(
        modifier = Modifier.fillMaxWidth(),
        showEmptyView = false,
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
        sendAction = NoOpSendListener
    )
}
