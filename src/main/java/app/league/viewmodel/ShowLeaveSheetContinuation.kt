package app.league.viewmodel

/**
 * Sets _isChatsRefreshing to true until dismissLeaveSheetContinuation clears it.
 */
internal fun DranoVioViewModel.showLeaveSheetContinuation() {
    _isChatsRefreshing.value = true
}
