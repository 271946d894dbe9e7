/*
 * Shows a result message in an OK-only alert and, on dismissal, reports to an optional
 * SheetDismissListener: onDismiss for a success, refresh for a failure. newInstance keeps the
 * message and the flag in the arguments, so they outlive re-creation. The listener is a plain
 * field, set through dismissListener after construction.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import bottomsheet.SheetDismissListener

/** Shows the message of a result, closed with OK; a failure's dismissal asks its listener to refresh. */
class ResultDialogFragment : DialogFragment() {

    private var listener: SheetDismissListener? = null

    fun dismissListener(listener: SheetDismissListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(MESSAGE) ?: getString(com.selmenix.social.R.string.common_error_message))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for the OK button, a back press and an outside tap alike. With no listener
        // set, nothing is reported.
        if (requireArguments().getBoolean(SUCCESS)) listener?.onDismiss() else listener?.refresh()
    }

    companion object {
        private const val MESSAGE = "message"
        private const val SUCCESS = "success"

        fun newInstance(message: String?, success: Boolean): ResultDialogFragment = ResultDialogFragment().apply {
            arguments = Bundle().apply {
                putString(MESSAGE, message)
                putBoolean(SUCCESS, success)
            }
        }
    }
}
