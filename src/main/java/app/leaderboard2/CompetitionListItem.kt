/*
 * Models the rows of a competition list as a closed set of variants: a placeholder, a section
 * header, a challenge card, a logo-based competition and a featured group.
 */
package app.leaderboard2

import app.friends.model.DateAndIconModel
import challenge3.ChallengeStatus
import com.selmenix.squad.R
import telnovan.DranoVioLogo

sealed class CompetitionListItem {
    object Placeholder : CompetitionListItem()

    data class SectionHeader(
        val isLoading: Boolean,
        val title: String,
        val hasInfoButton: Boolean
    ) : CompetitionListItem()

    /**
     * Every field has a default, so a bare Challenge() is a loading card whose body is an
     * incoming, non-free state priced at 10 with no level and no rewards.
     */
    data class Challenge (
        val isLoading: Boolean = true,
        val id: String = "",
        val name: String = "",
        val hasJoined: Boolean = false,
        val avatar: BannerType? = null,
        val body: ProfileState = ProfileState.Incoming(
            lvl = null,
            price = 10,
            iconRes = R.drawable.ic_diamond_small,
            rewards = emptyList(),
            isFree = false
        ),
        val date: DateAndIconModel? = null,
        val totalPlayers: String? = null,
        val competitionName: String? = null,
        val bannerType: BannerKind? = null,
        val footer: RewardsState? = null,
        val status: LeaderboardItemStatusUiState? = null,
        val totalFriendsCount: Int = 0,
        val showPlayersCount: Boolean = false,
        val setBottomPadding: Boolean = false,
        val showNotificationDot: Boolean = false,
        val withoutBoost: Boolean = false,
    ) : CompetitionListItem()

    data class DranoVioCompetition(
        val id: String,
        val name: String,
        val subtitle: String,
        val asset: DranoVioLogo,
        val isLoading: Boolean,
        val nearDateType: ChallengeStatus?
    ) : CompetitionListItem()

    /**
     * Despite its name, ids holds full featured item states rather than identifiers.
     */
    data class Featured(val ids: List<LeaderboardFeaturedItemUiState>) : CompetitionListItem()
}
