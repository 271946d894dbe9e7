/*
 * Starts FriendPageActivity from the held Context, opening it on the FriendsRequestKind.Invite tab
 * with BannerKind.UserLeague as its origin.
 */
package app.home

import android.content.Context
import invite.BannerKind
import invite.FriendsRequestKind
import app.callbacks3.VoidCallback
import com.selmenix.friends.ui.page.FriendPageActivity

class OpenFriendPageAction(
    private val context: Context,
) : VoidCallback {
    /**
     * The intent itself comes from FriendPageActivity.createIntent, so its extras are built there.
     */
    override fun invoke() {
        context.startActivity(
            FriendPageActivity.createIntent(
                context = context,
                tab = FriendsRequestKind.Invite,
                origin = BannerKind.UserLeague
            )
        )
    }
}
