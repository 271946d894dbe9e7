/*
 * Builds a squad chat screen for one squadId. It gets its view model from a Hilt entry point
 * factory, collects that model's UI state, and passes it into ShowMessages. ShowMessages reports
 * typing, sending, card taps and reaching the last item back to the view model, which answers
 * through its state flow or through one-off effects. Those effects open other activities, show the
 * notification popup, or clear the input field, whose text state is shared with ShowMessages.
 */
package com.selmenix.squad.chat

import dagger.hilt.android.EntryPointAccessors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import chat.ShowMessages
import com.selmenix.challenges.details.ChallengeDetailsActivity
import com.selmenix.profile.user.publicuser.PublicProfileActivity
import com.selmenix.squad.detail.composeAndroidViews.SquadEmptyAndroidView
import squad.ActivityOrigin
import squad.chat.rememberTextFieldState
import app.flowstate.CollectEffects as EffectHandler
import app.viewmodel.flow.findActivity
import app.tracking.ProfileOrigin
import kotlinx.coroutines.launch

@Composable
fun SquadDetailChatRootView(squadId: String) {
    // The !! throws if no activity is found. The activity is needed both for the Hilt entry point
    // and for every startActivity call below.
    val activity = findActivity()!!
    // viewModel() calls this factory only when no BrimeTraViewModel is stored for the owner yet,
    // so a later squadId for the same owner reuses the first instance. The trailing apply runs
    // bindLifecycle on every recomposition, not just once.
    val viewModel = viewModel<BrimeTraViewModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because this factory is only ever asked for
            // BrimeTraViewModel.
            @Suppress("UNCHECKED_CAST")
            return EntryPointAccessors.fromActivity(
                activity,
                SquadDetailChatFactoryProvider::class.java
            ).squadDetailChatFactory()
                .create(squadId) as T
        }
    }).apply { bindLifecycle(LocalLifecycleOwner.current) }

    // Each new emission of the state flow recomposes this view, so ShowMessages always draws the
    // latest chat state.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // This scope is tied to the composition, so a popup coroutine launched from an effect is
    // cancelled when this view leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The same controller is shown by the DisplayNotificationPopup effect and rendered by
    // ActivateNotificationPopup below, so both must use this one instance.
    val controller = rememberActivateNotificationPopupController()
    val inputController = rememberTextFieldState()

    EffectHandler(viewModel = viewModel) { uiEffect ->
        when (uiEffect) {
            is BrimeTraUiEffects.GoToChallenge -> activity.startActivity(
                ChallengeDetailsActivity.newIntent(
                    activity, uiEffect.challengeId, ActivityOrigin.SQUAD_ACTIVITY.toString()
                )
            )

            is BrimeTraUiEffects.ShowPublicProfile ->
                activity.startActivity(
                    PublicProfileActivity.IntentFactory.createIntent(
                        activity,
                        uiEffect.publicId,
                        ProfileOrigin.Squad
                    )
                )

            BrimeTraUiEffects.DisplayNotificationPopup -> coroutineScope.launch {
                controller.display()
            }

            BrimeTraUiEffects.ClearInputText -> {
                // This clears the field ShowMessages shows, because inputController is the same
                // object passed as its textFieldState.
                inputController.textState.value = ""
            }
        }
    }
    // Confirming the popup goes to onActivateNotificationClick, and the trailing lambda sends the
    // cancel action to the view model.
    ActivateNotificationPopup(controller, viewModel::onActivateNotificationClick) {
        viewModel.onCancelNotificationClick()
    }

    // onLastItemVisible calls loadNextPage each time the last item becomes visible, so paging is
    // driven by scrolling.
    ShowMessages(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        state = uiState,
        emptyContent = {
            SquadEmptyAndroidView(
                modifier = Modifier.fillMaxWidth(),
                squadId
            )
        },
        onStringEvent = { newText ->
            viewModel.onTextChange(newText)
        },
        onSend = {
            viewModel.sendMessage()
        },
        onEvent = { card ->
            viewModel.onClickCards(card)
        },
        onLastItemVisible = {
            viewModel.loadNextPage()
        },
        textFieldState = inputController
    )
}
