package app.league.viewmodel

/**
 * Sets isSettingsSaving to true. dismissDeleteSheetContinuation clears it again.
 */
internal fun DranoVioViewModel.showDeleteSheetContinuation() {
    isSettingsSaving.value = true
}
