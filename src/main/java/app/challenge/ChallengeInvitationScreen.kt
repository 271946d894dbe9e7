/*
 * Shows the add-friends invitation flow for one challenge. InvitationScreen gets a ViewModel for
 * the challenge id from the activity's Hilt entry point and binds it to the lifecycle. It turns
 * the ViewModel's GoBack effect into the caller's onBack and passes the collected state to
 * InvitationContent. InvitationContent sets transparent system bars with dark icons. It then
 * crossfades between the contacts permission prompt and the invitation list, based on
 * state.permissionUi.isRequestPermissionEnabled. Back clicks and permission answers go to the
 * ViewModel, so the screen leaves only when the ViewModel emits GoBack.
 */
package app.challenge

import dagger.hilt.android.EntryPointAccessors
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.challenge.state.ChallengeInviteState
import an.DranoVioInvitationsScreen
import app.lifecycle.collectWithLifecycle
import app.permissions.ContactsPermissionScreen
import app.settings.components.SettingsTitle
import app.viewmodel.flow.findActivity as currentActivity
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import com.selmenix.squad.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.graphics.Color

@Composable
fun InvitationContent(
    modifier: Modifier = Modifier,
    state: ChallengeInviteState,
    onBack: () -> Unit,
    onPermissionResponse: (Boolean) -> Unit,
) {
    val controller = rememberSystemBarController()

    // Keyed on the controller so the bar colors are applied once per controller instance instead
    // of on every recomposition.
    LaunchedEffect(controller) {
        SystemBarColorSetter.setSystemBarsColorDefault(color = Color.Transparent, darkIcons = true, owner = controller)
    }

    // Switches between the contacts permission prompt and the invitation list
    Crossfade(
        targetState = state.permissionUi.isRequestPermissionEnabled,
        modifier = modifier,
        label = "pending_transition"
    ) { pending ->
        if (pending) {
            // Fills the screen and clears the status bar so the prompt's content sits below it.
            ContactsPermissionScreen(
                state = state.permissionUi,
                modifier = Modifier.fillMaxSize().statusBarsPadding(),
                onPermissionResponse = onPermissionResponse
            )
        } else {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SettingsTitle(
                    title = stringResource(R.string.add_friends),
                    onBackClick = onBack
                )

                Spacer(Modifier.height(8.dp))
                DranoVioInvitationsScreen(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
                )
            }
        }
    }
}

@Composable
fun InvitationScreen(
    modifier: Modifier = Modifier,
    challengePublicId: String,
    onBack: () -> Unit
) {
    // The entry point below is looked up from the hosting activity, so this composable expects to
    // run inside one.
    val activity = currentActivity()!!
    // Keying by challengePublicId gives each challenge its own ViewModel in the store, so a
    // different id never reuses one built for another challenge.
    val viewModel: ChallengeInviteViewModel =
        viewModel(
            key = challengePublicId,
            factory = object : ViewModelProvider.Factory {
                // Runs only when the store holds no ViewModel for this key; it passes the id to
                // the factory taken from the Hilt entry point.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return EntryPointAccessors
                        .fromActivity(activity, ChallengeInviteProvider::class.java)
                        .getFactory()
                        .create(challengePublicId) as T
                }
            }
        )

    viewModel.BindLifecycle()

    // Only GoBack is acted on; any other effect is ignored here.
    viewModel.collectWithLifecycle {
        when (it) {
            InvitationEffect.GoBack -> onBack()
            else -> {}
        }
    }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // The ViewModel's onBack is passed in rather than the caller's, so going back waits for the
    // ViewModel's GoBack effect.
    InvitationContent(
        modifier,
        state,
        viewModel::onBack,
        viewModel::onPermissionResponse
    )
}
