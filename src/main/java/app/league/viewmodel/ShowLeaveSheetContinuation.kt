package app.league.viewmodel

/**
 * Sets isChatsRefreshing to true until dismissLeaveSheetContinuation clears it.
 */
internal fun DranoVioViewModel.showLeaveSheetContinuation() {
    isChatsRefreshing.value = true
}
