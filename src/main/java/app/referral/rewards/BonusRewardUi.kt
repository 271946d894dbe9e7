package app.referral.rewards

/** UI model for the bonus reward callout. */
data class BonusRewardUi(
    val mode: BonusMode = BonusMode.DISABLED,
    val instructions: String = "",
    val diamondsQuantity: Int = Int.MIN_VALUE,
)
