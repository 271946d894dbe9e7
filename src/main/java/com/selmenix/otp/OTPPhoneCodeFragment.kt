/*
 * Wires the code screen: the phone number and request id come from the navigation arguments, the
 * OTP type from the activity-scoped view model, and the result states go to
 * OTPPhoneCodeStateHandler.
 */
package com.selmenix.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import databinding.OTPPhoneCodeBinding
import otp.BaseOTPPhoneFragment

/**
 * The code step of the OTP flow: the code texted to the phone step's number is sent with its
 * request id.
 */
class OTPPhoneCodeFragment : BaseOTPPhoneFragment() {
    /**
     * Fragment-scoped, so a new fragment starts with fresh progress and state.
     */
    val viewModel: OTPPhoneCodeViewModel by viewModels()

    /**
     * Shared with the activity, which holds the flow's config and its type.
     */
    private val activityViewModel: OTPActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OTPPhoneCodeBinding.inflate(inflater, container, false)
        val args = OTPPhoneCodeFragmentArgs.fromBundle(requireArguments())
        binding.label.text = args.phoneNumber
        // The error is hidden by alpha, so it keeps its place in the layout.
        binding.errorText.alpha = 0f
        binding.button.setOnClickListener {
            // Each submit hides the last error before the new answer arrives.
            binding.errorText.alpha = 0f
            viewModel.submitCode(activityViewModel.config.type, args.phoneNumber, args.requestId, binding.codeInput.text.toString())
        }
        // The button stays disabled while a code is in flight, so it cannot be sent twice.
        viewModel.progress.observe(viewLifecycleOwner) { binding.button.isEnabled = !it }
        viewModel.state.observe(viewLifecycleOwner, OTPPhoneCodeStateHandler(this, binding))
        return binding.root
    }
}
