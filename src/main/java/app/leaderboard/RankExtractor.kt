package app.leaderboard

import app.friends.model.UserRankingArchiveModel

/**
* Extracts the rank field from an archive entry so sorting helpers can operate on primitive values.
*/
object RankExtractor : (UserRankingArchiveModel) -> Int {
    /**
     * The same selector as EntryValueExtractor, applied to archive entries.
     */
    override fun invoke(it: UserRankingArchiveModel): Int = it.rank
}
