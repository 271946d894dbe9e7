package completion

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dialog.DialogCallback

/**
 * Closing dialog of a finished flow: shows the message of the given action (a string resource)
 * and tells its listener when it is dismissed.
 */
class CompletionDialog : DialogFragment() {
    private var callback: DialogCallback? = null

    fun dismissListener(callback: DialogCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt(ARG_ACTION))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    companion object {
        private const val ARG_ACTION = "action"

        fun get(action: Int): CompletionDialog = CompletionDialog().apply {
            arguments = Bundle().apply { putInt(ARG_ACTION, action) }
        }
    }
}
