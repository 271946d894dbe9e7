/*
 * Previews InviteSearchContent with one item in each list and showEmptyView set to true, showing
 * how the screen renders when the flag is on even though the lists are not empty. It uses
 * NoOpStringAction and NoOpPairConsumer in place of the callbacks used by ListsScreenPreview.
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

@Composable
@Preview
private fun ListsWithFlagPreview() {
    // Top padding comes before horizontal padding here; the resulting 16 dp insets match
    // ListsScreenPreview.
    InviteSearchContent(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        invitationsList = DranoVioInvitationsUi(
            selmenixContacts = listOf(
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
            ),
            contacts = listOf(
                DranoVioInvitationItemUi(
                    profileImage= ProfileImage.InitialsImage("MM"),
                    state= InviteItemState("Test")
                ),
            ),
            showEmptyView = true
        ),
        updateAction = NoOpStringAction,
        invitationHandler = NoOpPairConsumer
    )
}
