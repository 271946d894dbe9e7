package g9

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a message and one button; onClose runs when the button closes it.
 * Re-created by the fragment manager it has no onClose, and its button only closes it: its caller's notice only informs.
 */
class InfoDialog() : DialogFragment() {
    private var onClose: (() -> Unit)? = null

    constructor(title: String, message: String, button: String, onClose: () -> Unit) : this() {
        arguments = bundleOf("title" to title, "message" to message, "button" to button)
        this.onClose = onClose
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setMessage(requireArguments().getString("message"))
            .setPositiveButton(requireArguments().getString("button")) { _, _ -> onClose?.invoke() }
            .create()
}
