package app.league.viewmodel

/**
 * Clears the _isSettingsSaving flag that showDeleteSheetContinuation sets.
 */
internal fun DranoVioViewModel.dismissDeleteSheetContinuation() {
    _isSettingsSaving.value = false
}
