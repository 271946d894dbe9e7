package app.games

import android.content.Context
import app.competition.models.UserLeaderboardArchive
import app.locale.ListItem
import app.ui4.formatKiloOneDecimal
import com.selmenix.squad.R

/**
 * Builds the row of a leaderboard the user finished off the podium: its rank instead of a trophy.
 */
class BaseComponent(private val context: Context) {
    fun toListItem(archive: UserLeaderboardArchive): ListItem.LeaderboardArchiveItem {
        val leaderboard = archive.leaderboard
        return ListItem.LeaderboardArchiveItem(
            id = archive.rankingId,
            backgroundColor = leaderboard.colorV2,
            iconUrl = leaderboard.assetIcon,
            title = leaderboard.name,
            subtitle = context.getString(
                R.string.leaderboards_detail_players_count,
                leaderboard.usersCount.formatKiloOneDecimal()
            ),
            rank = archive.rank
        )
    }
}
