/*
 * Shows a bottom sheet holding a single button. Tapping it hands a plain-text invitation message
 * to the system share chooser and then closes the sheet.
 */
package n9

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selmenix.squad.R

/** The bottom sheet that shares an invitation to the app through the system's share chooser. */
class ShareSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            setText(R.string.friends_share_button)
            setOnClickListener {
                // ACTION_SEND with a text/plain type and EXTRA_TEXT lets any app that accepts
                // shared text appear in the chooser.
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.friends_share_message))
                startActivity(Intent.createChooser(send, getString(R.string.friends_share_button)))
                // Dismissed right after the chooser starts, so the sheet is not left open when the
                // user comes back.
                dismiss()
            }
        }
}
