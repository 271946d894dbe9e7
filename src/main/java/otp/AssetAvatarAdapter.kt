package otp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.credentials.Credential
import com.selmenix.otp.OTPPhoneFragment

/** Result of the phone-number hint picker: the picked number goes to the phone step. */
class AssetAvatarAdapter(private val fragment: OTPPhoneFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val credential = result.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY) ?: return
        fragment.viewModel.onPhoneHint(credential.id)
    }
}
