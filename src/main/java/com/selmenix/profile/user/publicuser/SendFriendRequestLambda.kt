/*
 * Passes targetId and the origin as FriendRequestParams to profileManager.loadProfile, and sends
 * an ErrorState effect if that fails.
 */
package com.selmenix.profile.user.publicuser

import friends.FriendRequestParams
import app.tracking.ProfileOrigin

class SendFriendRequestLambda(
    private val viewModel: PublicProfileViewModel,
    private val targetId: String,
    private val request: ProfileOrigin?,
) {
    /**
     * This suspends, so it must be called from a coroutine; on success it does nothing more.
     */
    suspend operator fun invoke() {
        viewModel.profileManager.loadProfile(
            FriendRequestParams(targetId, request),
        ).onFailure {
            viewModel.sendUiEffect(PublicProfileState.ErrorState)
        }
    }
}
