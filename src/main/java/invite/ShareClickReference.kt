/*
 * Adapts the view model's share handler into a no-argument click callback.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

internal class ShareClickReference(
    private val viewModel: InviteFriendsTabViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onShareClick()
    }
}
