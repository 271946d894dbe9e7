package dialogs

import dialog.ConfirmationDialogFragment

/**
 * Asks to confirm an action, with no title: the positive button runs it, the other one only closes.
 */
class ConfirmationDialog : ConfirmationDialogFragment {
    constructor() : super()

    constructor(
        message: String,
        positivity: String,
        onPositivity: () -> Unit,
        dismissing: String,
    ) : super("", message, positivity, onPositivity, dismissing)
}
