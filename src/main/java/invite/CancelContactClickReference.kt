/*
 * Adapts the view model's cancel-contact handler into a no-argument click callback.
 */
package invite

import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

internal class CancelContactClickReference(
    private val viewModel: InviteFriendsTabViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelContactClick()
    }
}
