/*
 * Shows a caller-given title and message in an AlertDialog with a single OK button. The secondary
 * constructor stores both in the arguments bundle, so a fragment re-created through the
 * no-argument constructor shows the same text.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Shows a title and a message, closed with OK.
 */
class MessageDialog() : DialogFragment() {
    constructor(title: String, message: String) : this() {
        arguments = bundleOf("title" to title, "message" to message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setMessage(requireArguments().getString("message"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
