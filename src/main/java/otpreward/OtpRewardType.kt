package otpreward

/** The reward that a save-account (OTP) flow is opened for. */
enum class OtpRewardType {
    Diamonds,
    NewLevel,
    Purchase,
    AddedNickname,
}
