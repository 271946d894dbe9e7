/*
 * Builds a one-button alert whose message is assembled from a SelmeNixArgs passed as a Parcelable
 * argument. newInstance stores the args, onCreateDialog reads them back and adds optional lines,
 * and onDismiss forwards every dismissal to the listener set on the instance.
 */
package ka

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.selmenix.squad.R

/** The daily coins dialog of the games screen; the listener hears when it is dismissed. */
class SelmeNixDialog : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Held only in memory, so a dialog recreated by the system has no listener until one is set
     * again.
     */
    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(listener: OnDismissListener) {
        onDismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing args fall back to zero coins, no label, and no extra lines.
        val args = BundleCompat.getParcelable(requireArguments(), ARG_ARGS, SelmeNixArgs::class.java)
            ?: SelmeNixArgs(0, null, false, 0, false)
        // An explicit label wins; otherwise the flag picks tomorrow or today.
        val day = args.dayNameLabel ?: getString(if (args.isAfterCurrentDate) R.string.tomorrow else R.string.today)
        val message = StringBuilder(getString(R.string.selmenix_dialog_coins, args.coins, day))
        // The automatic-wins line is added only for a count above zero, each extra line after a
        // newline.
        if (args.nbAutomaticWin > 0) {
            message.append('\n').append(getString(R.string.selmenix_dialog_automatic_wins, args.nbAutomaticWin))
        }
        if (args.hasExplanation) {
            message.append('\n').append(getString(R.string.selmenix_dialog_explanation))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.selmenix_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super for every dismissal, whether by the OK button, back press or a tap
        // outside.
        onDismissListener?.onDismiss()
    }

    companion object {
        private const val ARG_ARGS = "selmenix_args"

        fun newInstance(args: SelmeNixArgs): SelmeNixDialog = SelmeNixDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_ARGS, args) }
        }
    }
}
