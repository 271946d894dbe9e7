/*
 * Starts FriendPageActivity from the held Context when invoked. The intent comes from the
 * activity's own createIntent factory with the Invite request kind and the UserLeague banner.
 */
package app.ui.glue

import android.content.Context
import app.callbacks3.VoidCallback
import com.selmenix.friends.ui.page.FriendPageActivity
import invite.BannerKind
import invite.FriendsRequestKind

class FriendInviteLauncher(private val context: Context) : VoidCallback {
    override fun invoke() {
        context.startActivity(
            FriendPageActivity.createIntent(
                context,
                FriendsRequestKind.Invite,
                BannerKind.UserLeague
            )
        )
    }
}
