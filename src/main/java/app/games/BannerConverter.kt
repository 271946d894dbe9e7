package app.games

import android.content.Context
import app.competition.models.UserLeaderboardArchive
import app.locale.ListItem
import app.ui4.formatKiloOneDecimal
import com.selmenix.squad.R

/**
 * Builds the podium row of a leaderboard the user finished in: ranks 1 to 3 show that place's
 * trophy; any other rank builds nothing.
 */
class BannerConverter(private val context: Context) {
    fun toListItem(archive: UserLeaderboardArchive): ListItem.LeaderboardItem? {
        val leaderboard = archive.leaderboard
        val trophyUrl = when (archive.rank) {
            1 -> leaderboard.assetTrophy1
            2 -> leaderboard.assetTrophy2
            3 -> leaderboard.assetTrophy3
            else -> return null
        }
        return ListItem.LeaderboardItem(
            id = archive.rankingId,
            backgroundColor = leaderboard.colorV2,
            trophyUrl = trophyUrl,
            iconUrl = leaderboard.assetIcon,
            title = leaderboard.name,
            subtitle = context.getString(
                R.string.leaderboards_detail_players_count,
                leaderboard.usersCount.formatKiloOneDecimal()
            )
        )
    }
}
