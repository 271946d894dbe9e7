package app.leaderboard

import app.friends.model.UserRankingModel

/**
 * Selects the rank of a leaderboard entry as its sort key.
*/
object EntryValueExtractor : (UserRankingModel) -> Int {
    /**
     * As a selector, this orders entries by ascending rank.
     */
    override fun invoke(it: UserRankingModel): Int = it.rank
}
