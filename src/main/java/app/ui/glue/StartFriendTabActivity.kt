/*
 * Performs the same FriendPageActivity launch as StartFriendPageActivity, reached through
 * PairAction.handle: tab and origin go to createIntent, and the intent starts from the held
 * Context.
 */
package app.ui.glue

import android.content.Context
import app.callbacks.PairAction
import com.selmenix.friends.ui.page.FriendPageActivity
import invite.BannerKind
import invite.FriendsRequestKind

class StartFriendTabActivity(private val context: Context) : PairAction {
    override fun handle(tab: FriendsRequestKind, origin: BannerKind) {
        context.startActivity(
            FriendPageActivity.createIntent(
                context,
                tab,
                origin,
            ),
        )
    }
}
