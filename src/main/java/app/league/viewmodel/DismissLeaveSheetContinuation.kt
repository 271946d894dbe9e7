package app.league.viewmodel

/**
 * Clears the isChatsRefreshing flag that showLeaveSheetContinuation sets.
 */
internal fun DranoVioViewModel.dismissLeaveSheetContinuation() {
    isChatsRefreshing.value = false
}
