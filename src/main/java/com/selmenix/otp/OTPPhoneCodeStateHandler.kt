/*
 * Applies phone code view model events to the code screen by showing dialogs, error text or
 * toasts, navigating, or finishing the activity. Each event is consumed once through
 * getNonHandledData. The fragment supplies strings, the child fragment manager and navigation, and
 * the binding supplies the error and message views. Dialog buttons receive action objects built
 * from the fragment, so their effects run only when the user clicks.
 */
package com.selmenix.otp

import android.app.Activity
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dialog2.SelmenixDialogFragment
import app.media.ValueHolder
import app.ui4.AlphaFadeRunnable
import app.ui4.navigateTo
import com.selmenix.squad.R
import databinding.OTPPhoneCodeBinding
import otp.CloseActivityAction
import otp.CloseFragmentAction
import otp.NavigateUpAction
import otp.TokenUpdateAction

internal class OTPPhoneCodeStateHandler(
    private val fragment: OTPPhoneCodeFragment,
    private val binding: OTPPhoneCodeBinding,
) : (ValueHolder<OTPPhoneCodeViewModel.UiEvent>) -> Unit {

    override fun invoke(holder: ValueHolder<OTPPhoneCodeViewModel.UiEvent>) {
        // Only a non-null result from getNonHandledData is handled; null skips every branch.
        holder.getNonHandledData()?.let { event ->
            when (event) {
                is OTPPhoneCodeViewModel.UiEvent.RecoverValidation -> {
                    // OK hands the event's token to TokenUpdateAction and cancel closes this
                    // fragment; the message embeds event.text.
                    SelmenixDialogFragment(
                        message = fragment.getString(R.string.otp_phone_recover_validation, event.text),
                        okText = fragment.getString(com.selmenix.social.R.string.common_ok),
                        onOkClick = TokenUpdateAction(fragment, event.token),
                        cancelText = fragment.getString(com.selmenix.social.R.string.common_cancel),
                        onCancelClick = CloseFragmentAction(fragment),
                    ).let { dialog -> dialog.show(fragment.childFragmentManager, dialog.tag) }
                }

                is OTPPhoneCodeViewModel.UiEvent.ShowError -> {
                    when (event.type) {
                        OTPPhoneCodeViewModel.UiEvent.ShowError.ErrorType.WRONG_CODE -> {
                            binding.errorText.setText(fragment.getString(R.string.otp_code_wron_code))
                            // Fades the error text in to full opacity over 200 ms.
                            binding.errorText.animate().alpha(1f).setDuration(200)
                        }

                        OTPPhoneCodeViewModel.UiEvent.ShowError.ErrorType.USER_ALREADY_EXISTS -> {
                            // Only an OK button is offered, and it is wired to NavigateUpAction on
                            // this fragment.
                            SelmenixDialogFragment(
                                message = fragment.getString(R.string.otp_phone_user_exists),
                                okText = fragment.getString(com.selmenix.social.R.string.common_ok),
                                onOkClick = NavigateUpAction(fragment),
                            ).let { dialog -> dialog.show(fragment.childFragmentManager, dialog.tag) }
                        }

                        OTPPhoneCodeViewModel.UiEvent.ShowError.ErrorType.USER_NO_ACCOUNT -> {
                            // The phone number shown in the message is read back from the fragment
                            // arguments. With no arguments no dialog appears, and fromBundle
                            // throws if either key is missing.
                            fragment.arguments?.let { OTPPhoneCodeFragmentArgs.fromBundle(it) }?.let { args ->
                                SelmenixDialogFragment(
                                    message = fragment.getString(R.string.otp_phone_no_account, args.phoneNumber),
                                    okText = fragment.getString(com.selmenix.social.R.string.common_ok),
                                    onOkClick = CloseActivityAction(fragment),
                                ).let { dialog -> dialog.show(fragment.childFragmentManager, dialog.tag) }
                            }
                        }

                        OTPPhoneCodeViewModel.UiEvent.ShowError.ErrorType.GENERAL_ERROR -> {
                            // General errors are reported twice, in the error text and as a short
                            // toast with the same message.
                            binding.errorText.setText(fragment.getString(com.selmenix.social.R.string.common_error_message))
                            binding.errorText.animate().alpha(1f).setDuration(200)
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(com.selmenix.social.R.string.common_error_message),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                }

                OTPPhoneCodeViewModel.UiEvent.Success -> {
                    // Success moves to the success destination through the toOtpSuccess action id.
                    fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.toOtpSuccess))
                }

                OTPPhoneCodeViewModel.UiEvent.Finish -> {
                    // Finish ends the whole activity with RESULT_OK and no result intent.
                    fragment.requireActivity().setResult(Activity.RESULT_OK)
                    fragment.requireActivity().finish()
                }

                is OTPPhoneCodeViewModel.UiEvent.ShowMessage -> {
                    // ShowMessage fades the message text out over 200 ms and then runs
                    // AlphaFadeRunnable with the binding; none of the event's fields are read
                    // here.
                    binding.messageText.animate().alpha(0f).setDuration(200).withEndAction(AlphaFadeRunnable(binding))
                }
            }
        }
    }
}
