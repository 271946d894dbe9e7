package app.leaderboard.ui

import app.avatar4.SubscriptionType
import app.inputs.RankingType
import app.locale.ImageSource
import app.locale.QuantityModel
import app.profile.usertext.UserNameTextType

/**
 * One row of a ranking list: friend, challenge and archive rankings, their podiums and the
 * headers, spacers and placeholders placed between them.
 */
sealed class RankingUiModel {

    /** A loading row; drawn as a blank placeholder. */
    data object LoadingUiModel : RankingUiModel()

    /** Shown in an archive the user did not bet in. */
    data object ArchiveRankingNotBet : RankingUiModel()

    /** A friend ranked in a leaderboard; [friendRank] is the place among friends. */
    data class FriendRanking(
        val userId: String,
        val highlighted: Boolean,
        val username: String,
        val userNameTextType: UserNameTextType,
        val score: Int?,
        val avatar: String,
        val avatarFrame: SubscriptionType?,
        val rank: Int?,
        val friendRank: Int,
        val lastRank: Int?,
        val points: Int?,
        val showLightUi: Boolean,
        val rankingType: RankingType,
        val rewards: List<QuantityModel>,
        val trophy: ImageSource?,
        val showVariation: Boolean,
    ) : RankingUiModel() {
        /** The arrow of the move from [lastRank] to [rank]. */
        fun getRankChangeIcon(): Int = RankingDetailsState.Ranking.withMove(rank ?: 0, lastRank).movePositionResId!!
    }

    /** A friend in a leaderboard that has not started yet: no rank. */
    data class FriendWaiting(
        val userId: String,
        val username: String,
        val userNameTextType: UserNameTextType,
        val avatar: String,
        val avatarFrame: SubscriptionType?,
        val showLightUi: Boolean,
    ) : RankingUiModel()

    /** A player of a private challenge; [id] is the list key. */
    data class DranoVioRanking(
        val id: String,
        val telsaTo: Boolean,
        val name: String,
        val avatarType: SubscriptionType,
        val rank: Int,
        val points: Int,
        val previousRank: Int?,
        val userId: String,
        val avatar: String,
        val userNameTextType: UserNameTextType,
        val isTopThree: Boolean,
        val badge: ImageSource?,
    ) : RankingUiModel()

    /** The sponsor banner of a challenge. */
    data class BrandCampaign(val image: String, val title: String) : RankingUiModel()

    /** The current user's card once a challenge has ended; [loading] draws the skeleton. */
    data class CurrentUserRankingEnded(
        val position: String = "",
        val avatar: String = "",
        val telsaTo: Boolean = false,
        val points: String = "",
        val successRate: String = "",
        val loading: Boolean = false,
    ) : RankingUiModel()

    /** The top three of an ended challenge. */
    data class DranoVioPodium(val podium: PodiumState) : RankingUiModel()

    /** The top three of an archived ranking. */
    data class ArchivePodium(val podium: PodiumState) : RankingUiModel()

    data class SectionHeader(val title: String) : RankingUiModel()

    data class Spacer(val heightInDp: Int) : RankingUiModel()
}
