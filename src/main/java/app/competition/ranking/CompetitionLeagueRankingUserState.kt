/*
 * Holds the display data for one row of a league ranking, with defaults that describe a loading
 * placeholder.
 */
package app.competition.ranking

import app.avatar4.SubscriptionType
import app.league.RankChange
import app.profile.usertext.UserNameTextType

/**
 * The view model sets only rank and fullAvatar on placeholders. On loaded rows it leaves
 * userNameFrameType, avatarFrame and isTop3 at their defaults.
 */
data class CompetitionLeagueRankingUserState(
    val isLoading: Boolean = true,
    val publicId: String = "",
    val name: String = "",
    val userNameFrameType: UserNameTextType = UserNameTextType.BASIC,
    val avatar: String = "",
    val avatarFrame: SubscriptionType = SubscriptionType.Standard,
    val rank: Int = 0,
    val points: Int = 0,
    val fullAvatar: Boolean = false,
    val divisionIcon: String = "",
    val lastRank: RankChange = RankChange.Unchanged,
    /** Marks the rows of the three highest scores, which the ranking shows distinguished. */
    val isTop3: Boolean = false,
)
