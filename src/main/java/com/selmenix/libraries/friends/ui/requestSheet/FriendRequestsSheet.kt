package com.selmenix.libraries.friends.ui.requestSheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.core.viewmodel.HandleEffects
import app.friends2.Content as PendingRequestsContent
import app.friends2.ContactsRequestState
import app.friends2.FriendRequestCard
import app.friends2.RequestSheetAction
import app.friends2.acceptRequestCoroutine
import app.friends2.declineRequestCoroutine
import kotlinx.coroutines.launch

/**
 * The friend-request sheet: one request's card, accepted or declined through the sheet's view model
 * (which then dismisses it), or several requests' summary, whose "See all" opens them.
 */
@Composable
fun FriendRequestsSheet(
    modifier: Modifier = Modifier,
    state: ContactsRequestState,
    onShowRequests: () -> Unit,
    onAvatarClick: (String) -> Unit,
    onDismiss: () -> Unit,
    viewModel: FriendRequestsViewModel = hiltViewModel(),
) {
    HandleEffects(viewModel) { if (it == RequestSheetAction.Dismiss) onDismiss() }
    when (state) {
        is ContactsRequestState.Unique -> FriendRequestCard(
            modifier = modifier,
            state = state,
            onAcceptClick = { viewModel.viewModelScope.launch { acceptRequestCoroutine(state.publicId, viewModel) } },
            onCancelClick = { viewModel.viewModelScope.launch { declineRequestCoroutine(state.publicId, viewModel) } },
            onAvatarClick = { onAvatarClick(state.publicId) },
        )
        is ContactsRequestState.Pending -> PendingRequestsContent(modifier, state, onShowRequests, onDismiss)
        // The view model hands out only the two states above.
        else -> Unit
    }
}
