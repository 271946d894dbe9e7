package errordialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.selmenix.squad.R

/**
 * Tells the user that the link they opened can't be used.
 */
class DeepLinkErrorDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.start_deeplink_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
