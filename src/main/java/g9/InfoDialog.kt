package g9

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A dialog with a title, a message and one button; onClose runs when the button closes it. */
class InfoDialog(
    private val title: String,
    private val message: String,
    private val button: String,
    private val onClose: () -> Unit,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button) { _, _ -> onClose() }
            .create()
}
