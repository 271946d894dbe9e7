package app.challenge.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.permissions.ContactsPermissionScreen
import com.selmenix.featues.dranovio.core.ui.create.pages.permission.ChallengePermissionViewModel

/**
 * Composable function for the Challenge Permission Screen.
 * Displays the permission UI and handles user interactions related to contacts access.
 *
 * @param modifier The modifier for the content
 * @param model The ViewModel that provides state and handles business logic
 */

@Composable
fun PermissionContent(
    modifier: Modifier = Modifier,
    model: ChallengePermissionViewModel = run {
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is in the
        // composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel = viewModel<ChallengePermissionViewModel>(viewModelStoreOwner = owner)
        // BindLifecycle runs only for this default model. A model passed in by the caller is not
        // bound here.
        viewModel.BindLifecycle()
        viewModel
    }
) {
    // Reading collectAsState().value makes this screen recompose whenever uiStateFlow emits.
    ContactsPermissionScreen(
        modifier = modifier,
        state = model.uiStateFlow.collectAsState().value,
        onPermissionResponse = model::onPermissionResponse
    )
}
