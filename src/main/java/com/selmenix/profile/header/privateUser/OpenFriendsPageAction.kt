/*
 * Run as a coroutine block on the friends click, it asks the view model to emit the
 * OpenFriendsPage effect.
 */
package com.selmenix.profile.header.privateUser

import kotlinx.coroutines.CoroutineScope

class OpenFriendsPageAction(
    private val model: PrivateProfileHeaderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        model.sendUiEffect(UiEffect.OpenFriendsPage)
    }
}
