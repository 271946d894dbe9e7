package app.league.viewmodel

/**
 * Clears the isSettingsSaving flag that showDeleteSheetContinuation sets.
 */
internal fun DranoVioViewModel.dismissDeleteSheetContinuation() {
    isSettingsSaving.value = false
}
