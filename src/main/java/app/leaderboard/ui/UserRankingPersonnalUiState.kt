/*
 * Holds one user's ranking entry: avatar and name with their display types, nullable rank and
 * points, and optional coins, details and position move.
 */
package app.leaderboard.ui

import app.avatar4.SubscriptionType
import app.profile.usertext.UserNameTextType

data class UserRankingUiState(
    val avatar: String,
    val avatarViewConfigType: SubscriptionType,
    val name: String,
    val userNameTextType: UserNameTextType,
    val rank: Int?,
    val points: Int?,
    val coins: Int? = null,
    val detailsState: RankingDetailsState? = null,
    val movePosition: Int? = null,
    val movePositionResource: Int? = null
)
