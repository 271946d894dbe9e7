package user

/** A user's results as the weekly recap card shows them. */
class User {
    /** One archived week of a ranking: the final rank, the bets behind it, the multiplier and the reward won. */
    data class Archive(
        val rank: Int,
        val betsWon: Int,
        val betsLost: Int,
        val multiplier: Int,
        val reward: Reward,
    )

    /** The diamonds of a weekly reward and the item that came with it, if any. */
    data class Reward(val diamonds: Int, private val item: String?) {
        fun item(): String? = item
    }
}
