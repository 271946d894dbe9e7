package rewardmodel

/**
 * What the OTP reward screen (app.rewards6.ShowRewardCard) shows: the reward's title and text, the
 * level badge when a level is the reward, and which art is drawn behind it.
 */
data class OtpRewardState(
    val title: String = "",
    val description: String = "",
    val level: Int? = null,
    val showDiamonds: Boolean = false,
    val showRing: Boolean = false,
    val showShop: Boolean = false,
)
