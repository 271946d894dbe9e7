/*
 * Composes the requests tab from a Hilt view model: its UI state flow feeds the friend list, and
 * its one-off effects go to a FriendEventHandler. That handler is built from the coroutine scope,
 * the profile callback and the animation trigger. The same trigger is passed to SuccessAnimation,
 * so the handler and the animation share it.
 */
package requests

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.rememberTrigger
import app.dialog4.SuccessAnimation
import app.flowstate.CollectEffects
import app.friends.ui.FriendEventHandler
import app.friends.ui.FriendEventReference
import app.friends.ui.ProfileClickReference
import com.selmenix.friends.ui.page.request.ReceiveRequestFriendsViewModel
import invite.FriendListContent

/**
 * The requests tab: the friend requests received, with accept and decline. onSearchChanged opens a
 * public profile; an accepted request plays the success animation.
 */
@Composable
fun ReceiveRequestsContent(
    modifier: Modifier = Modifier,
    onSearchChanged: (String) -> Unit = {},
) {
    val viewModel = hiltViewModel<ReceiveRequestFriendsViewModel>()
    val state by viewModel.uiStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val trigger = rememberTrigger()
    // Keyed on scope, callback and trigger, so a new onSearchChanged lambda builds a new handler
    // instead of keeping the old callback.
    val eventHandler = remember(scope, onSearchChanged, trigger) { FriendEventHandler(scope, onSearchChanged, trigger) }

    CollectEffects(viewModel) { eventHandler(it) }
    Box(modifier = modifier) {
        FriendListContent(
            items = state.items,
            onSelect = FriendEventReference(viewModel),
            onAction = ProfileClickReference(viewModel),
        )
        // Placed after the list in the Box, so the animation draws on top of it.
        SuccessAnimation(trigger = trigger)
    }
}
