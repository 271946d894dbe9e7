/*
 * Opens FriendPageActivity for the requested FriendsRequestKind tab with a BannerKind origin,
 * passing tab and then origin to createIntent and starting the intent from the held Context.
 */
package app.ui.glue

import android.content.Context
import app.navigation.callbacks.NavigateCallback
import com.selmenix.friends.ui.page.FriendPageActivity
import invite.BannerKind
import invite.FriendsRequestKind

class StartFriendPageActivity(private val context: Context) : NavigateCallback {
    override fun invoke(tab: FriendsRequestKind, origin: BannerKind) {
        context.startActivity(
            FriendPageActivity.createIntent(
                context,
                tab,
                origin,
            ),
        )
    }
}
