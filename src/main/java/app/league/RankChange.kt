package app.league

/**
 * Leaderboard position change relative to the previous ranking.
 */
sealed class RankChange {
    /**
     * rank is the number of places moved, not the position.
     */
    data class Up(val rank: Int) : RankChange()
    data class Down(val rank: Int) : RankChange()
    object Unchanged : RankChange()
}
