/*
 * Reads the current user's public id when invoked and has the view model emit a ShareInvite effect
 * carrying it.
 */
package com.selmenix.profile.header.privateUser

import kotlinx.coroutines.CoroutineScope

class ShareInviteAction(
    private val model: PrivateProfileHeaderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val publicId = model.userManager.getUser().publicId
        model.sendUiEffect(UiEffect.ShareInvite(publicId))
    }

}
