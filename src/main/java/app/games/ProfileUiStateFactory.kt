/*
 * Builds the profile statistics screen state from leaderboards, trophies, general stats and
 * per-sport stats. The three leaderboards with the most players become list rows, each converted
 * by one of two injected mappers depending on the user's rank. These rows go under a section
 * header only when at least one row exists. Trophies are reduced to their resource ids and each
 * sport stat becomes a card through the stats card mapper.
 */
package app.games

import android.content.Context
import app.competition.models.UserAssetsModel
import app.competition.models.UserLeaderboardArchive
import app.competition.models.UserStatsModel
import app.locale.ListItem
import app.profile.stats.GeneralStatsUiState
import app.profile.stats.ProfileStatsUiState
import app.trophy.UserManagerHolder
import com.selmenix.squad.R

class ProfileUiStateFactory(
    private val applicationContext: Context,
    private val getProfileLeaderboardModel: BannerConverter,
    private val getProfileLeaderboardArchiveModel: BaseComponent,
    private val getUserTrophies: UserManagerHolder,
    private val getSportStatsCardUiState: SportStatsCardMapper
) {
    fun buildState(
        leaderboards: List<UserLeaderboardArchive>,
        trophies: List<UserAssetsModel>,
        generalStats: GeneralStatsUiState,
        stats: List<UserStatsModel>
    ): ProfileStatsUiState {
        val trophiesData = getUserTrophies.getTrophiesData(trophies)
        // Sorting is stable, so leaderboards with equal player counts keep their incoming order
        // before the first three are taken.
        val leaderboardArchive =
            leaderboards.sortedWith(LeaderboardComparator()).take(3)

        val leaderboardItems = mutableListOf<ListItem>().apply {
            for (leadArchive in leaderboardArchive) {
                val item = when {
                    // Ranks above 3 use the archive converter and ranks up to 3 use the other one.
                    // A converter returning null drops that leaderboard, so fewer than three rows
                    // can result.
                    leadArchive.rank > 3 -> {
                        getProfileLeaderboardArchiveModel.toListItem(leadArchive)
                    }

                    else -> {
                        getProfileLeaderboardModel.toListItem(leadArchive)
                    }
                }
                if (item != null) {
                    add(item)
                }
            }
        }

        val leaderboardSectionItems = buildList {
            val itemsNotEmpty = leaderboardItems.isNotEmpty()
            if (itemsNotEmpty) {
                add(
                    ListItem.HeaderItem(
                        title = applicationContext.resources.getString(R.string.profile_leaderboard_current_section_title),
                        showViewMore = leaderboards.size > 3
                    )
                )
                addAll(leaderboardItems)
            }
        }

        val statsCardUiState = stats.map { stat ->
            getSportStatsCardUiState.toStatsCard(stat)
        }

        // True when no leaderboard row survived, including when the input list is empty.
        val leaderBoardIsEmpty = leaderboardSectionItems.isEmpty()
        val trophyResIds = trophiesData.map { it.trophyResId }

        return ProfileStatsUiState(
            leaderboardSectionItems,
            leaderBoardIsEmpty,
            trophyResIds,
            generalStats,
            statsCardUiState
        )
    }

    // Orders leaderboards by player count, largest first
    inner class LeaderboardComparator : Comparator<UserLeaderboardArchive> {
        override fun compare(
            archive1: UserLeaderboardArchive,
            archive2: UserLeaderboardArchive
        ): Int {
            // Arguments are passed second then first, which reverses the natural order; for
            // example counts 10, 50, 30 sort to 50, 30, 10.
            return compareValues(
                archive2.leaderboard.usersCount, archive1.leaderboard.usersCount
            )
        }
    }
}
