/*
 * Shows a fixed title and message from string resources in an AlertDialog. Its single OK button
 * has no listener, so tapping it only dismisses the dialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.selmenix.squad.R

/**
 * Information dialog of the main screen, closed with OK.
 */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.start_info_dialog_title)
            .setMessage(R.string.start_info_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
