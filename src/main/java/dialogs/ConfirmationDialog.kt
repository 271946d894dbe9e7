package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks to confirm an action: the positive button runs it, the other one only closes.
 */
class ConfirmationDialog(
    private val message: String,
    private val positivity: String,
    private val onPositivity: () -> Unit,
    private val dismissing: String,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(positivity) { _, _ -> onPositivity() }
            .setNegativeButton(dismissing, null)
            .create()
}
