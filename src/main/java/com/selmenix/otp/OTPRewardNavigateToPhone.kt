/*
 * As a callable, moves the reward fragment's navigation controller to the phone entry screen
 * through the toOtpPhone action id.
 */
package com.selmenix.otp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui4.navigateTo
import com.selmenix.squad.R

internal class OTPRewardNavigateToPhone(
    private val fragment: OTPRewardFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.toOtpPhone))
    }
}
