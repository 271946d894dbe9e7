/*
 * Composes the invite tab from InviteFriendsTabViewModel's state: a header of share card, optional
 * phone prompt and contacts card above the list rows. View-model effects go through one
 * InviteEffectDispatcher, which also receives both dialog controllers and both navigation
 * callbacks. Contact access is asked in two steps: the in-app ContactsPermissionDialog comes
 * first, and its grant callback is built on the launcher of the system permission request, whose
 * answer goes back to the view model.
 */
package invite

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.flowstate.CollectEffects
import app.friends.ui3.contactsConnectScreen
import app.privacy.ContactsPermissionDialog
import app.privacy.DialogController
import app.privacy.InvitationDialog
import app.privacy.PhoneEntryButton
import app.privacy.ShareInviteScreen
import app.privacy.rememberFriendsController
import com.selmenix.friends.ui.page.InviteEffectDispatcher
import com.selmenix.friends.ui.page.InviteFriendsTabViewModel

/**
 * The invite tab: the share card, the phone prompt, the contacts card and the contact and
 * recommendation rows. onClick opens the phone-number screen and onValueChange a public profile.
 */
@Composable
fun InviteFriendsScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    val viewModel = hiltViewModel<InviteFriendsTabViewModel>()
    // collectAsState recomposes the tab on every new uiStateFlow value; every part of the header
    // and list below reads from this one state.
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // This scope is tied to the composition and handed to the dispatcher, so coroutines launched
    // in it are cancelled when the tab leaves composition.
    val scope = rememberCoroutineScope()
    // remember keeps one controller across recompositions; the same instance goes to the
    // dispatcher and to ContactsPermissionDialog, so both act on one dialog.
    val permissionDialog = remember { DialogController() }
    val cancelInviteDialog = rememberFriendsController()
    // Created unconditionally during composition; the RequestPermission contract's Boolean result,
    // granted or not, goes to ContactPermissionToggle.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ContactPermissionToggle(viewModel),
    )

    CollectEffects(viewModel, InviteEffectDispatcher(scope, context, onClick, onValueChange, permissionDialog, cancelInviteDialog))
    ContactsPermissionDialog(
        controller = permissionDialog,
        onPermissionGranted = RequestContactsPermissionAction(permissionLauncher),
        onPermissionDenied = CancelContactClickReference(viewModel),
    )
    InvitationDialog(controller = cancelInviteDialog, onConfirm = CancelInviteConfirmReference(viewModel))

    FriendListContent(
        modifier = modifier,
        items = state.items,
        header = {
            Column {
                Spacer(Modifier.height(16.dp))
                ShareInviteScreen(state = state.shareButton, onClick = ShareClickReference(viewModel))
                // The spacer sits inside the check, so a hidden phone prompt leaves no extra 16 dp
                // gap.
                if (state.enterPhoneVisible) {
                    Spacer(Modifier.height(16.dp))
                    PhoneEntryButton(Modifier.fillMaxWidth(), viewModel::onEnterPhoneClick)
                }
                Spacer(Modifier.height(16.dp))
                contactsConnectScreen(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.contactPermission,
                    onConnect = EnableContactClickReference(viewModel),
                )
            }
        },
        onSelect = FriendEventReference(viewModel),
        onAction = viewModel::onProfileClick,
    )
}
