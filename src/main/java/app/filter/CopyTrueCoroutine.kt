package app.filter

import app.season.ui.DialogUi

// Returns a copy of the dialog state with loading switched on.
class CopyTrueCoroutine : suspend (DialogUi) -> DialogUi {
    override suspend fun invoke(input: DialogUi): DialogUi {
        // Only isLoading is named in copy, so this call sets it true.
        return input.copy(isLoading = true)
    }
}
