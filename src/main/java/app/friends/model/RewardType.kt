package app.friends.model

/** The currency a challenge's price is paid in. */
enum class RewardType {
    COIN,
    DIAMOND,
}
