package invite

import androidx.lifecycle.viewModelScope
import com.selmenix.friends.ui.page.InviteFriendsTabViewModel
import kotlinx.coroutines.launch

private class ContactPermissionToggle(
    private val viewModel: InviteFriendsTabViewModel,
) : (Boolean) -> Unit {
    /**
     * Runs on the view model's scope, so a pending loading-state update is cancelled when the view
     * model is cleared.
     */
    override fun invoke(enabled: Boolean) {
        viewModel.viewModelScope.launch(
            context = q70.a1_2.a,
            block = SetLoadingStateCoroutine(
                enabled = enabled,
                viewModel = viewModel,
                continuation = null,
            ),
        )
    }
}
