/*
 * Adds or removes the challenge's private chat id through syncFriendLists. The id goes in the
 * delete list when leaving and in the create list otherwise.
 */
package app.league.viewmodel

import app.logging.reportThrowable

internal suspend fun DranoVioViewModel.chatSubscriptionContinuation(leaving: Boolean) {
    val lazyList = listOf("private_challenge.$challengePublicId.chat")
    val result = if (leaving) {
        dranoVioSettingsApiClient.syncFriendLists(createIds = null, deleteIds = lazyList)
    } else {
        dranoVioSettingsApiClient.syncFriendLists(createIds = lazyList, deleteIds = null)
    }
    // Failures are reported here and never thrown to the caller.
    result.exceptionOrNull()?.let(::reportThrowable)
}
