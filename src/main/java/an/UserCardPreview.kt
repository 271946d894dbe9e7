/*
 * Previews one InviteSection row. Its item is built with image and genericFields, and its state
 * carries two names and shouldShowContactLogo set to true. It passes isNotLastItem false, the
 * final-row case, and IgnoreItemLambda as the click handler.
 */
package an

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi
import app.invitation.model.ProfileImage

@Composable
@Preview
private fun UserCardPreview() {
    InviteSection(
        modifier = Modifier.fillMaxWidth(),
        item = DranoVioInvitationItemUi(
            image = ProfileImage.InitialsImage("MM"),
            genericFields = InviteItemState("JaneyJo", "Joanna", shouldShowContactLogo = true)
        ),
        isNotLastItem = false,
        onClick = IgnoreItemLambda
    )
}
