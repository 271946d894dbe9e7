package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to confirm an action: [onConfirm] runs on the confirm button, the cancel button only closes.
 * An empty [title] shows the message alone.
 */
open class ConfirmationDialogFragment(
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val onConfirm: () -> Unit,
    private val cancelText: String,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .apply { if (title.isNotEmpty()) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
            .setNegativeButton(cancelText, null)
            .create()
}
