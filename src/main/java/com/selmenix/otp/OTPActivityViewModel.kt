/*
 * Shared state for the OTP flow. The activity sets config in onCreate, fragments read it, and
 * finish events posted to finishEvents are observed by the activity.
 */
package com.selmenix.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import otp.OTPConfig
import app.tracking.OtpSource
import app.reward.GetOtpRewards
import account.sync.UserSync as UserManager

class OTPActivityViewModel(
	val getOtpRewards: GetOtpRewards,
	val userManager: UserManager,
) : ViewModel() {
	val finishEvents: MutableLiveData<ViewModelEvent> = MutableLiveData()

	lateinit var config: OTPConfig

	sealed class ViewModelEvent {
		data class FinishActivityWithType(val type: OtpSource) : ViewModelEvent()
	}
}
