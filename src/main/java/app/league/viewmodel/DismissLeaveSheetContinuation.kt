package app.league.viewmodel

/**
 * Clears the _isChatsRefreshing flag that showLeaveSheetContinuation sets.
 */
internal fun DranoVioViewModel.dismissLeaveSheetContinuation() {
    _isChatsRefreshing.value = false
}
