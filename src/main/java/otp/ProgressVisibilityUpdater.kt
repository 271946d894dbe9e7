package otp

import android.view.View
import androidx.lifecycle.Observer
import databinding.OTPPhoneBinding

/** Shows the progress bar while the phone step waits for the server. */
class ProgressVisibilityUpdater(private val binding: OTPPhoneBinding) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        binding.progress.visibility = if (value) View.VISIBLE else View.GONE
    }
}
