package challenge.leaderboard

import androidx.annotation.StringRes
import com.selmenix.squad.R

/**
 * The tabs of a leaderboard's detail screen, each with its title.
 */
enum class LeaderboardTab(@StringRes val titleRes: Int) {
    GLOBAL(R.string.leaderboards_tabbar_global),
    FRIEND(R.string.tabbar_friends_title),
    REWARDS(R.string.leaderboards_tabbar_rewards),
}
