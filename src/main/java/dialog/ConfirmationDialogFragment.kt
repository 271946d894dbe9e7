package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to confirm an action: [onConfirm] runs on the confirm button, the cancel button only closes.
 * An empty title shows the message alone.
 * Re-created by the fragment manager it has lost [onConfirm] (its callers ask once), so it closes rather than offer a confirm that does nothing.
 */
open class ConfirmationDialogFragment() : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    constructor(title: String, message: String, confirmText: String, onConfirm: () -> Unit, cancelText: String) : this() {
        arguments = bundleOf("title" to title, "message" to message, "confirmText" to confirmText, "cancelText" to cancelText)
        this.onConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onConfirm == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .apply { if (!requireArguments().getString("title").isNullOrEmpty()) setTitle(requireArguments().getString("title")) }
            .setMessage(requireArguments().getString("message"))
            .setPositiveButton(requireArguments().getString("confirmText")) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(requireArguments().getString("cancelText"), null)
            .create()
}
