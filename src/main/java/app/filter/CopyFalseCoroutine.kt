package app.filter

import app.season.ui.DialogUi

// Returns a copy of the dialog state with loading switched off.
class CopyFalseCoroutine : suspend (DialogUi) -> DialogUi {
    override suspend fun invoke(input: DialogUi): DialogUi {
        // Nothing in the body suspends, and only isLoading is passed to copy.
        return input.copy(isLoading = false)
    }
}
