/*
 * Lists the one-off UI events the private profile view model sends.
 */
package com.selmenix.profile.user.privateuser

import otp.OtpRewardType as GenericStudentReward

sealed class UiEffect {
    data object OpenTelsaTo : UiEffect()

    data class ShowOTPActivity(val reward: GenericStudentReward? = null) : UiEffect()
}
