package app.settings.region

import android.content.DialogInterface

/** The cancel button of the region confirmation: closes the dialog and changes nothing. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
