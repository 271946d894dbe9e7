package app.referral.rewards

/** UI model for a limited-time multiplier offer. */
data class LimitedOfferUi(
    val isEnabled: Boolean = false,
    val multiplier: Int = 1,
    val title: String = "",
    val subtitle: String = "",
    val end: String = "",
)
