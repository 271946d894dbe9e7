/*
 * Routes a button click by type: type 0 dismisses a SelmenixDialogFragment and then runs its
 * onOkClick, while any other type posts a finish event carrying the config type to the view model
 * that the OTP activity shares.
 */
package app.dialog2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selmenix.otp.OTPActivityViewModel
import com.selmenix.otp.OTPCongratsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 *  Click handler shared by the popup's OK button (type 0) and the OTP congrats screen
 */
class DialogButtonClickListener(
    val dialogFragment: Fragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            // Each branch casts dialogFragment: type 0 needs a SelmenixDialogFragment, and other
            // types need an OTPCongratsFragment attached to an activity, or else the cast or
            // requireActivity throws.
            0 -> {
                (dialogFragment as SelmenixDialogFragment).run {
                    dialog?.dismiss()
                    onOkClick?.invoke()
                }
            }
            else -> {
                // The congrats screen shares the OTP activity's view model.
                val viewModel = ViewModelProvider((dialogFragment as OTPCongratsFragment).requireActivity())[OTPActivityViewModel::class.java]
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.finishEvents.value = OTPActivityViewModel.ViewModelEvent.FinishActivityWithType(viewModel.config.type)
                }
            }
        }
    }


}
