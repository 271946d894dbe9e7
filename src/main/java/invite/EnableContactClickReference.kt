/*
 * Adapts the view model's enable-contact handler into a no-argument click callback.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

internal class EnableContactClickReference(
    private val viewModel: InviteFriendsTabViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEnableContactClick()
    }
}
