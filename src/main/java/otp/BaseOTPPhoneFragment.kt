package otp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin

/**
 * Base of the OTP flow's steps: their own view models are created by Koin (com.selmenix.otp.otpModule),
 * as OtpBaseActivity does for the activity's.
 */
abstract class BaseOTPPhoneFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = getKoin().get(modelClass.kotlin)
        }
}
