package app.referral.rewards

/** UI model for a godson. */
data class GodsonUi(
    val name: String = "",
    val avatarUrl: String = "",
    val weight: Int = Int.MIN_VALUE,
    val betCounter: Int = Int.MIN_VALUE,
)
