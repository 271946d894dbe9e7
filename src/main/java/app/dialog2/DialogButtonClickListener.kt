package app.dialog2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.selmenix.otp.ModelStateCoroutine
import com.selmenix.otp.OTPCongratsFragment
import q70.a1_2
import q70.g_2

/**
 *  Click handler shared by the popup's OK button (type 0) and the OTP congrats screen
 */
class DialogButtonClickListener(
    val dialogFragment: Fragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any type other than 0 casts to OTPCongratsFragment, so a mismatched fragment throws
        // ClassCastException.
        when(type){
            0 -> {
                (dialogFragment as SelmenixDialogFragment).run {
                    // The dialog is dismissed before onOkClick runs; a null callback only
                    // dismisses.
                    dialog?.dismiss()
                    onOkClick?.invoke()
                }
            }
            else -> {
                val viewModel = (dialogFragment as OTPCongratsFragment).viewModel
                g_2.b(viewModel.viewModelScope, a1_2.a, null, ModelStateCoroutine(viewModel, null), 2)
            }
        }
    }


}
