package app.league.viewmodel

import app.logging.reportThrowable

internal suspend fun DranoVioViewModel.chatSubscriptionContinuation(leaving: Boolean) {
    val lazyList = listOf("private_challenge.$challengePublicId.chat")
    val result = if (leaving) {
        dranoVioSettingsApiClient.syncFriendLists(removals = lazyList)
    } else {
        dranoVioSettingsApiClient.syncFriendLists(additions = lazyList)
    }
    // A failed sync is only reported, not rethrown, so the caller carries on either way.
    result.exceptionOrNull()?.let(::reportThrowable)
}
