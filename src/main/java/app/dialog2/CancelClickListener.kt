/*
 * Handles a click on the popup's cancel button by dismissing the dialog, then running
 * onCancelClick if set.
 */
package app.dialog2

import android.view.View

/**
 *  Popup cancel button
 */
class CancelClickListener(
    val dialogFragment: SelmenixDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialogFragment.run {
            dialog?.dismiss()
            onCancelClick?.invoke()
        }
    }
}
