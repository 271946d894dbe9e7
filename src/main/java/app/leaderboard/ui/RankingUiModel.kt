package app.leaderboard.ui

import androidx.compose.ui.graphics.Color
import app.avatar4.SubscriptionType
import app.inputs.RankingType
import app.leaderboard5.TrophyModel
import app.locale.ImageSource
import app.locale.QuantityModel
import app.profile.usertext.UserNameTextType
import formatting.formatNumber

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

    /** A player of an archived ranking (RankingArchiveAvatarRow). */
    data class ArchiveRanking(
        val userId: String,
        val rank: Int,
        val avatar: String,
        val frame: SubscriptionType,
        val name: String,
        val userNameTextType: UserNameTextType,
        val rankingType: RankingType,
        val points: Int?,
        val coins: Int?,
        val rewards: List<QuantityModel>,
    ) : RankingUiModel()

    /** The card that opens last week's ranking (PastWeekRanking). */
    data object UserArchiveRankingInfos : RankingUiModel()

    /** A player of a global ranking (UserRankingRow); dark UI hides rank, trophy and rewards. */
    data class UserRankingUi(
        val userId: String,
        val category: RankingType,
        val isDarkUi: Boolean,
        val rank: Int?,
        val avatarUrl: String,
        val avatarType: SubscriptionType,
        val hasWideAvatar: Boolean,
        val trophy: TrophyModel?,
        val userNameTextType: UserNameTextType,
        val name: String,
        val points: Int?,
        val gold: Int?,
        val additionalRank: Int?,
        val rewards: List<QuantityModel>,
    ) : RankingUiModel() {
        /** The rank as shown; "-" while unranked. */
        fun rankValue(): String = rank?.let { formatNumber(it) } ?: "-"

        /** Colour of a rank past the podium: the app's dark text colour. */
        fun rankColor(): Color = Color(0xFF2D2338)
    }

    data class Spacer(val heightInDp: Int) : RankingUiModel()
}
