/*
 * Forwards the dialog's dismissal to a listener that callers attach before the sheet closes.
 */
package bottomsheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that tells its SheetDismissListener when it closes.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    var onDismissListener: SheetDismissListener? = null

    fun dismissListener(listener: SheetDismissListener) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only onDismiss is called here; refresh is never called from this class.
        onDismissListener?.onDismiss()
    }
}
