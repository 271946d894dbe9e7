package otp

import com.selmenix.otp.OTPPhoneFragment
import databinding.OTPPhoneBinding

/** A country picked in the spinner ("flag +code name"): its code is shown and the number checked again. */
class CountryCodeSelectedHandler(
    private val fragment: OTPPhoneFragment,
    private val binding: OTPPhoneBinding,
) : (String?) -> Unit {
    override fun invoke(item: String?) {
        binding.tvCountryCode.text = item?.split(" ")?.getOrNull(1) ?: ""
        fragment.validatePhoneNumber(binding)
    }
}
