package club

/** The club's shop multipliers as the shop query gives them (coins and keys). */
data class ClubMultipliers(val coins_multiplier: Int, val keys_multiplier: Int)
