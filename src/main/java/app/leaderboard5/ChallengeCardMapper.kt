/*
 * Turns one challenge, the user's friends and the locally saved message dates into the card state
 * that a competition list shows. buildState reads the current user from UserSync and compares the
 * challenge's start and end dates with the current time. Whether the challenge has started decides
 * between a ranked profile body and a friends body, and the same dates drive the date line and the
 * short status badge. Strings come from the injected Context, and IntervalFormatter renders the
 * countdowns. The mapper keeps no state between calls.
 */
package app.leaderboard5

import account.sync.UserSync
import android.content.Context
import androidx.compose.ui.graphics.Color
import squad.avatarImageUrl
import telnovan.DranoVio
import com.selmenix.squad.R
import app.media.IntervalFormatter
import formatting.valueIf
import friends2.FriendModel
import friends2.hasChallengeEntry
import app.leaderboard2.BannerType
import app.leaderboard2.CompetitionListItem
import app.leaderboard2.LeaderboardItemStatusUiState
import app.leaderboard2.ProfileState
import lastmessage.ChallengeItem
import app.friends.model.DateAndIconModel
import app.ui.spanned.orZero
import app.theme.SelmenixColors as AppColors
import org.threeten.bp.LocalDateTime as DateTime
import app.ui4.formatKiloOneDecimal
import utils.isAfter
import utils.splitDuration
import com.selmenix.social.R as SocialR

class ChallengeCardMapper(
    private val context: Context,
    private val userManager: UserSync,
    private val intervalStringsUtils: IntervalFormatter
) {

    /**
     * Builds the card for a challenge the user is part of, so hasJoined is always true and
     * isLoading always false in the result.
     */
    fun buildState(
        challenge: DranoVio,
        friends: List<FriendModel>,
        savedLastMessagesDates: List<ChallengeItem>
    ): CompetitionListItem.Challenge {
        // Counts the friends who have an entry in this challenge. This number feeds the subtitle,
        // the extra-friends label and totalFriendsCount.
        val friendsInvolved = friends.count {
            it.hasChallengeEntry(challenge.publicId)
        }
        val currentUser = userManager.getUser()
        val currentUserRanking = challenge.currentUserRanking
        val rankNumber = currentUserRanking?.rank.orZero()
        // A positive value means the user moved up, because a smaller rank number is better: last
        // rank 7 and rank 4 give 3, while last rank 4 and rank 7 give -3. Without a ranking or a
        // last rank the change is 0.
        val originalRankChange =
            currentUserRanking?.lastRank?.minus(rankNumber) ?: 0
        val goneDown = originalRankChange < 0
        // Gated on the ranking being present, so the value can be null. The arrow icon and the
        // colour below treat null as 0.
        val currentUserRankChange = valueIf(originalRankChange) {
            challenge.currentUserRanking != null
        }
        // Size of the move without its sign, so -3 becomes 3. It is shown next to the arrow.
        val currentUserRankDifference = currentUserRankChange?.let {
            if (it < 0) it * -1 else it
        }

        val now = DateTime.now()
        val start = challenge.startDate
        // A challenge whose start lies in the past counts as registered, which selects the ranked
        // profile body instead of the friends body.
        val registered = start.isBefore(now)

        val avatarsToShow = if (registered) {
            listOf(
                currentUser.avatar2d.avatarImageUrl()
            )
        } else {
            // Before the start, this shows the friends in the challenge ordered by
            // FriendRankComparator, then the user's own avatar, capped at four. With four or more
            // friends the user's avatar is cut off.
            val selectedFriends = friends.filter {
                it.hasChallengeEntry(challenge.publicId)
            }
                .sortedWith(FriendRankComparator<FriendModel>())
                .map(FriendModel::avatar2d)
                .map { it.avatarImageUrl() }

            (selectedFriends + listOf(currentUser.avatar2d.avatarImageUrl())).take(4)
        }

        // Null when no friend has joined, which lets the subtitle fall back to a player count.
        // Exactly one friend picks the singular string.
        val friendsRegisteredText =
            if (friendsInvolved != 0) {
                context.getString(
                    if (friendsInvolved != 1) {
                        SocialR.string.common_friends_number_plural
                    } else {
                        SocialR.string.common_friends_number_single
                    },
                    friendsInvolved,
                )
            } else {
                null
            }

        // Only built before the start. With no friends joined it counts the other players, leaving
        // out the user: 1201 users give 1200, which is passed to formatKiloOneDecimal.
        val registerSubtitle = if (!registered) {
            friendsRegisteredText ?: buildString {
                append(challenge.usersCount.minus(1).formatKiloOneDecimal())
                append(" ")
                append(context.getString(SocialR.string.common_players))
            }
        } else {
            null
        }

        val subtitle =
            context.getString(R.string.leaderboards_item_register_incomming_subtitle, registerSubtitle)
        // Formatted only when more than four friends joined, which is more than the avatar row
        // holds. The label carries the full count, so 6 friends give the formatted 6 and 4 friends
        // give null.
        val otherFriends =
            friendsInvolved.takeIf { it.minus(4) > 0 }?.formatKiloOneDecimal()

        val profileState = if (registered) {
            ProfileState.Default(
                avatar = currentUser.avatar2d.avatarImageUrl(),
                userName = currentUser.name,
                rank = currentUserRanking?.rank,
                rankMoveResId =
                when {
                    originalRankChange == 0 ->
                        R.drawable.ic_leaderboard_circle_no_change

                    goneDown -> {
                        R.drawable.ic_leaderboard_arrow_down
                    }

                    else -> R.drawable.ic_leaderboard_arrow_up
                }.takeIf {
                    // The icon is dropped when the change is 0 or the ranking is missing, so only
                    // the up and down arrows reach the card.
                    currentUserRankChange.orZero() != 0
                },
                rankMovePosition = currentUserRankDifference,
                points = currentUserRanking?.points.takeIf {
                    challenge.isEnded
                },
                isNewPosition = false,
                descriptionColor =
                when {
                    // A rising rank shows cyan and a falling rank red. No change or no ranking
                    // gets a fixed neutral colour.
                    currentUserRankChange.orZero() > 0 -> AppColors().warmCian
                    currentUserRankChange.orZero() < 0 -> AppColors().warmRed
                    else -> Color(0xFF9699BC)
                },
            )
        } else {
            ProfileState.Friends(
                friendsAvatarList = avatarsToShow,
                description = subtitle,
                totalPlayers = otherFriends
            )
        }

        // Saved dates are matched to the challenge by its publicId.
        val savedLastMessage = savedLastMessagesDates.find { it.id == challenge.publicId }
        val lastMessagesDate = challenge.lastMessagesDate
        // A challenge with messages and no saved date yet counts as having new entries
        val lastMessagesItem = if (savedLastMessage == null && lastMessagesDate != null) {
            true
        } else {
            // Otherwise the dot depends on isAfter between the saved datetime and the challenge's
            // latest message date. A missing saved entry or datetime gives false.
            savedLastMessage?.datetime?.let { isAfter(it, lastMessagesDate) } == true
        }

        // The first matching case wins: ended text if the end is past, a start countdown if the
        // start is ahead, and an end countdown while running. With no end date and a past start
        // the date is null, and the card leaves out the clock row.
        val date = challenge.endDate?.takeIf {
            it.isBefore(DateTime.now())
        }?.let {
            context.getString(R.string.leaderboards_item_date_ended)
        } ?: start.takeIf {
            it.isAfter(DateTime.now())
        }?.let { date ->
            context.getString(
                R.string.leaderboards_start_date_incomming,
                intervalStringsUtils.format(date.splitDuration())
            )
        } ?: challenge.endDate?.takeIf {
            start.isBefore(DateTime.now()) && it.isAfter(DateTime.now())
        }?.let { endDate ->
            context.getString(
                R.string.leaderboards_end_date,
                intervalStringsUtils.format(endDate.splitDuration())
            )
        }
        val bannerType = BannerType.Badge(challenge.logo)
        // The player count is shown only when it is positive and the challenge has started,
        // because the friends body carries its own player text.
        val usersCountText = challenge.usersCount.takeIf {
            it > 0 && profileState !is ProfileState.Friends
        }?.formatKiloOneDecimal()

        // Whole days to the end date as reported by splitDuration. The branches treat 1 to 3 as
        // days left, 0 before the end as the last day, and 0 down to -3 otherwise as just
        // finished. For example, 2 gives the plural string with the number 2.
        val remainingDays = challenge.endDate.splitDuration().days
        val leaderboardItemStatus = if (remainingDays in 1L..3L) {
            LeaderboardItemStatusUiState(
                color = AppColors().purple,
                text = context.getString(
                    if (remainingDays == 1L) {
                        R.string.leaderboards_status_day_left
                    } else {
                        R.string.leaderboards_status_days_left
                    },
                    remainingDays.toInt()
                )
            )
        } else if (remainingDays == 0L && challenge.endDate!!.isAfter(DateTime.now())) {
            LeaderboardItemStatusUiState(
                color = AppColors().purple,
                text = context.getString(R.string.leaderboards_status_last_day)
            )
        } else if (remainingDays in 0L downTo -3L) {
            // A value of 0 reaches this branch only when the end time has already passed. Values
            // of -1 to -3 also land here, and anything further out gives no status.
            LeaderboardItemStatusUiState(
                color = AppColors().purple,
                text = context.getString(R.string.leaderboards_status_just_finish)
            )
        } else {
            null
        }

        return CompetitionListItem.Challenge(
            isLoading = false,
            name = challenge.name,
            body = profileState,
            showNotificationDot = lastMessagesItem,
            avatar = bannerType,
            date = date?.let {
                // Pairs the date text with the small clock icon.
                DateAndIconModel(
                    iconRes = R.drawable.ic_clock_leaderboard_small,
                    date = it
                )
            },
            totalPlayers = usersCountText,
            showPlayersCount = usersCountText != null,
            totalFriendsCount = friendsInvolved,
            status = leaderboardItemStatus,
            hasJoined = true,
            id = challenge.publicId,
        )
    }
}
