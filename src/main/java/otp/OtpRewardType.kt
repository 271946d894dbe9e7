package otp

/** The reward that a pending save-account (OTP) offer is for, as the reward screen shows it. */
enum class OtpRewardType {
    DIAMONDS,
    LEVEL5_SHOP,
    FIRST_PURCHASE,
    LEVEL2_UNLOCK,
}
