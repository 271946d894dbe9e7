package otp

import androidx.lifecycle.Observer
import databinding.OTPPhoneBinding

/** Fills the country spinner with the phone step's items. */
class CountrySpinnerUpdater(private val binding: OTPPhoneBinding) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        binding.spinnerView.adapter.clear()
        binding.spinnerView.adapter.addAll(value)
    }
}
