package com.selmenix.friends.ui.page

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that only emits HidePermissionPopup; the scope argument is unused.
 */
class InviteFriendsCloseLambda(
    private val viewModel: InviteFriendsTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendUiEffect(InviteFriendsEffect.HidePermissionPopup)
    }
}
