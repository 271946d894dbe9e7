package app.league.viewmodel

/**
 * Sets _isSettingsSaving to true. dismissDeleteSheetContinuation clears it again.
 */
internal fun DranoVioViewModel.showDeleteSheetContinuation() {
    _isSettingsSaving.value = true
}
