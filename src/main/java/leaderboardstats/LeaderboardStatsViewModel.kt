package leaderboardstats

import androidx.lifecycle.ViewModel
import app.graphql2.UserInfo
import clubtext.ClubTextResolver

/**
 * The leaderboard stats view model of one public profile user, built by the activity component.
 */
class LeaderboardStatsViewModel(
    val profileUser: UserInfo,
    val textResolver: ClubTextResolver,
) : ViewModel() {

    interface LeaderboardStatsViewModelFactory {
        fun create(profileUser: UserInfo): LeaderboardStatsViewModel
    }
}
