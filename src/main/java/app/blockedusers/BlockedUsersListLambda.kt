/*
 * Fills a lazy list with one row per blocked user held in the state. Tapping a row's unblock
 * action stores that user on the view model as the selected user and sets the flag that shows the
 * confirmation dialog. The confirm, cancel and dismiss callbacks then act on that stored
 * selection.
 */
package app.blockedusers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selmenix.settings.blockedusers.SettingBlockedUsersViewModel

class BlockedUsersListLambda(
    private val state: State<SettingBlockedUsersUiState>,
    private val viewModel: SettingBlockedUsersViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val size = state.value.blockedUsers.size
        scope.items(size) { index ->
            BlockedUsers(
                modifier = Modifier.padding(15.dp),
                blockedUser = state.value.blockedUsers[index],
                onUnblock = {
                    viewModel.selectedUser = it
                    viewModel.updateUiState { copy(showConfirmDialog = true) }
                }
            )
        }
    }
}
