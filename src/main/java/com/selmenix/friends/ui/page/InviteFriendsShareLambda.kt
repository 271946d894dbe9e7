/*
 * Suspend callback that reads the current user's public id and emits a ShareInvite effect carrying
 * it; the scope argument is unused.
 */
package com.selmenix.friends.ui.page

import kotlinx.coroutines.CoroutineScope

class InviteFriendsShareLambda(
    private val viewModel: InviteFriendsTabViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val publicId = viewModel.userManager.getUser().publicId
        viewModel.sendUiEffect(InviteFriendsEffect.ShareInvite(publicId))
    }
}
