package dialogs

import dialog.ConfirmationDialogFragment

/**
 * Asks to confirm an action, with no title: the positive button runs it, the other one only closes.
 */
class ConfirmationDialog(
    message: String,
    positivity: String,
    onPositivity: () -> Unit,
    dismissing: String,
) : ConfirmationDialogFragment("", message, positivity, onPositivity, dismissing)
