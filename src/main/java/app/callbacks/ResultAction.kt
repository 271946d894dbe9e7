package app.callbacks

import otpreward.OtpRewardType

/** Opens the save-account (OTP) flow, for a reward or none; called as action(reward). */
fun interface ResultAction {
    fun handle(item: OtpRewardType?)

    operator fun invoke(item: OtpRewardType?) = handle(item)
}
