package app.games

import android.content.Context
import app.competition.models.UserLeaderboardArchive
import app.locale.ListItem
import leaderboards.LeaderboardsManager

/**
 * The rows of every leaderboard the user finished, for the "see more" sheet: podium ranks (3 or
 * better) through [BannerConverter], the others through [BaseComponent], largest leaderboards first.
 */
class FullLeaderboardListState(
    private val applicationContext: Context,
    private val getProfileLeaderboardModel: BannerConverter,
    private val getProfileLeaderboardArchiveModel: BaseComponent,
    private val leaderboardsManager: LeaderboardsManager,
) {
    fun buildLeaderboardList(leaderboards: List<UserLeaderboardArchive>): List<ListItem> =
        leaderboards.sortedByDescending { it.leaderboard.usersCount }.mapNotNull {
            if (it.rank > 3) getProfileLeaderboardArchiveModel.toListItem(it)
            else getProfileLeaderboardModel.toListItem(it)
        }
}
