/*
 * Applies one-shot phone entry events from the view model to the phone screen. Depending on the
 * event it selects a dial code in the spinner, fills the phone field, shakes the validate button,
 * shows an error toast or navigates to the code screen. Events that were already handled come back
 * null from getNonHandledData and are ignored.
 */
package com.selmenix.otp

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.media.ValueHolder
import app.ui4.navigateTo
import app.ui4.playShake
import com.selmenix.social.R
import databinding.OTPPhoneBinding
import otp.ToOtpCodeAction

internal class OTPPhoneStateHandler(
    private val fragment: OTPPhoneFragment,
    private val binding: OTPPhoneBinding,
) : (ValueHolder<OTPPhoneViewModel.UiEvent>) -> Unit {

    override fun invoke(holder: ValueHolder<OTPPhoneViewModel.UiEvent>) {
        holder.getNonHandledData()?.let { event ->
            when (event) {
                is OTPPhoneViewModel.UiEvent.SelectPhoneCode -> {
                    // event.position is passed to the spinner unchanged as a code index.
                    binding.spinnerView.selectCodeIndex(event.position)
                }

                is OTPPhoneViewModel.UiEvent.ToOtpCode -> {
                    // Passes on the phone number and request id, the two values that
                    // OTPPhoneCodeFragmentArgs requires on the code screen.
                    fragment.findNavController().navigateTo(
                        ToOtpCodeAction(
                            phoneNumber = event.phoneNumber,
                            requestId = event.requestId,
                        ),
                    )
                }

                is OTPPhoneViewModel.UiEvent.SetPhoneNumber -> {
                    binding.etPhone.setText(event.text)
                }

                is OTPPhoneViewModel.UiEvent.ShowError -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        when (event.type) {
                            OTPPhoneViewModel.UiEvent.ShowError.ErrorType.PHONE_INVALID,
                            OTPPhoneViewModel.UiEvent.ShowError.ErrorType.GENERAL_ERROR,
                            -> {
                                fragment.getString(R.string.common_error_message)
                            }
                        },
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                OTPPhoneViewModel.UiEvent.Shake -> {
                    binding.btnValidate.playShake()
                }
            }
        }
    }
}
