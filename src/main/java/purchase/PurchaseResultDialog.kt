package purchase

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import bottomsheet.SheetDismissListener
import com.selmenix.squad.R

/**
 * The result of a shop purchase. Closing it tells the listener: refresh() when the purchase went
 * through and the shop should reload, onDismiss() otherwise.
 */
class PurchaseResultDialog : DialogFragment() {

    private var listener: SheetDismissListener? = null

    fun dismissListener(listener: SheetDismissListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val success = requireArguments().getBoolean(SUCCESS)
        return AlertDialog.Builder(requireContext())
            .setMessage(if (success) R.string.shop_pack_bought else R.string.shop_purchase_failed)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (requireArguments().getBoolean(REFRESH) && requireArguments().getBoolean(SUCCESS)) listener?.refresh() else listener?.onDismiss()
    }

    companion object {
        private const val SUCCESS = "success"
        private const val REFRESH = "refresh"

        /** success: whether the purchase went through; refresh: whether a success reloads the shop. */
        fun create(success: Boolean, refresh: Boolean): PurchaseResultDialog = PurchaseResultDialog().apply {
            arguments = Bundle().apply {
                putBoolean(SUCCESS, success)
                putBoolean(REFRESH, refresh)
            }
        }
    }
}
