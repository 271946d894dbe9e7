package app.reward

import com.selmenix.data.managers.SharedPrefs
import otp.OtpRewardType
import account.sync.UserSync

class GetOtpRewards(
    val userManager: UserSync,
    val sharedPrefs: SharedPrefs
) {
    fun getPendingReward(): OtpRewardType? {

        // 1. Only users without an email
        if (!userManager.getUser().email.isNullOrEmpty()) {
            return null
        }

        // 2. Store the user's diamonds once
        if (sharedPrefs.getDiamondsForOtp() == 0) {
            // Zero marks the value as unset, so a user holding zero diamonds is re-read on every
            // call until they have some.
            sharedPrefs.setDiamondsForOtp(
                userManager.getUser().diamonds
            )
        }

        val diamondsForVerification = sharedPrefs.getDiamondsForOtp()
        val lastDiamondsClaimed = sharedPrefs.prefs.getInt("LAST_CLAIMED_DIAMONDS_FOR_OTP", 0)

        // 3. Diamonds check
        if (diamondsForVerification in 50..199 && lastDiamondsClaimed < 50) {
            return OtpRewardType.DIAMONDS
        }

        // From 200 up the reward is offered while under 200 was claimed; 50 to 199 only while
        // under 50 was claimed.
        if (diamondsForVerification >= 200 && lastDiamondsClaimed < 200) {
            return OtpRewardType.DIAMONDS
        }

        return null
    }

    /**
     * Stores a claimed diamonds reward with the diamonds it was earned for, which getPendingReward
     * reads back; the other rewards store nothing.
     */
    fun claimReward(reward: otpreward.OtpRewardType) {
        if (reward == otpreward.OtpRewardType.Diamonds) {
            sharedPrefs.prefs.edit().putInt("LAST_CLAIMED_DIAMONDS_FOR_OTP", sharedPrefs.getDiamondsForOtp()).apply()
        }
    }
}
