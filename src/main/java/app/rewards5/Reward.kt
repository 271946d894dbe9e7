package app.rewards5

/** Represents the reward that the user can get. */
sealed class Reward {
    /**
     * The bet-by-bet reward.
     */
    data class BetByBet(
        val potentialLeaguePoints: Int,
        val nbGames: Int,
        val potentialWin: String?,
        val isLoading: Boolean
    ) : Reward()

    /**
     * The ad coins reward.
     */
    data class AdsCoins(val coins: Int) : Reward()
}
