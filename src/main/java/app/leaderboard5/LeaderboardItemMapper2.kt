/*
 * Turns one Challenge and the user's friend list into a CompetitionListItem.Challenge row for the
 * leaderboard list. It reads the current user from UserSync several times, matching live rankings
 * and archived rankings by challenge id. It picks one of three body states from join status and
 * the start date against the current time. Rewards, date text, side banner and status pill are
 * then each derived on their own, mostly by a when whose first matching branch wins, using the
 * injected formatters, reward mappers and notification store.
 */
package app.leaderboard5

import account.sync.UserSync
import android.content.Context
import androidx.compose.ui.graphics.Color
import app.friends.model.Challenge
import app.friends.model.DateAndIconModel
import app.friends.model.RewardType
import app.friends.model.toHashtag
import app.leaderboard2.BannerKind
import app.leaderboard2.BannerType
import app.leaderboard2.CompetitionListItem
import app.leaderboard2.LeaderboardItemStatusUiState
import app.leaderboard2.ProfileState
import app.leaderboard2.RewardsState
import app.locale.toQuantityModel
import app.media.IntervalFormatter
import app.media.takeIfMatches
import app.theme.SelmenixColors
import app.ui.spanned.orZero
import app.ui4.formatKiloOneDecimal
import app.ui4.parseColorOrNull
import utils.splitDuration
import challenge.ChallengeCheck
import com.selmenix.social.R.string as Rstr
import com.selmenix.squad.R
import org.threeten.bp.LocalDateTime as DateTime
import friends2.FriendModel
import friends2.hasChallengeEntry
import leaderboards.LeaderboardNotificationStore
import squad.ImageUrls

class LeaderboardItemMapper2(
    private val context: Context,
    private val getLeaderboardsRewards: RewardSelector,
    private val userManager: UserSync,
    private val leaderboardNotificationsManager: LeaderboardNotificationStore,
    private val intervalStringsUtils: IntervalFormatter,
    private val getRankingRewards: RankingRewardsMapper,
) {

    /**
     * False whenever the user has no ranking for this challenge; otherwise the notification store
     * decides, given the ranking id and the ranking's updatedAt passed through h90.h_2.
     */
    private fun Challenge.isNotificationEnabled(): Boolean {
        val ranking = userManager.getUser()
            .rankings.find { it.rankingId == id }
        return if (ranking != null) {
            leaderboardNotificationsManager.isRankingNewer(
                ranking.rankingId,
                h90.h_2(ranking.updatedAt)
            )
        } else false
    }

    fun buildLeaderboardItem(leaderboard: Challenge, friends: List<FriendModel>): CompetitionListItem.Challenge {
        // Counts every friend with an entry in this challenge, whatever body state is chosen
        // below.
        val engagedFriends = friends.count { it.hasChallengeEntry(leaderboard.id) }
        val user = userManager.getUser()
        val userRanking = user.rankings.find { it.rankingId == leaderboard.id }
        val userLeaderboardArchive = user.leaderboardRankingsArchives.find { it.rankingId == leaderboard.id }
        val rank = userRanking?.rank.orZero()
        // Positive when the rank number dropped, i.e. the user climbed: lastRank 7 and rank 4 give
        // 3. A missing ranking or lastRank gives 0 before the NonZeroPredicate check.
        val rankDelta = userRanking?.lastRank?.minus(rank).orZero().takeIf(NonZeroPredicate())
        // Magnitude of the move for display, so a delta of -2 shows as 2 and the direction is
        // carried by the arrow and colour instead.
        val rankEvolution = rankDelta?.let {
            if (it < 0) -it else it
        }

        val isParticipating = ChallengeCheck.hasJoined(userManager.getUser(), leaderboard.id)
        val nbPlayers = leaderboard.usersCount
        val leaderboardId = leaderboard.id
        val leaderboardRewards = leaderboard.rewards
        val leaderboardDateStart = leaderboard.startDate
        val picture = user.avatar2d

        // Joined and already started gives Default, joined but starting later gives Friends, and
        // everything else gives Incoming, including a joined challenge whose start equals now
        // exactly.
        val status: ProfileState = if (isParticipating && leaderboardDateStart.isBefore(DateTime.now())) {
            val displayAvatar = ImageUrls.avatarImageUrl(picture)
            // Falls back to the archived rank when the user has no live ranking, so finished
            // challenges still show a position.
            val position = userRanking?.rank
                ?: userLeaderboardArchive?.rank
            val rank = userRanking?.rank.orZero()
            val lastRank = userRanking?.lastRank
            // A larger rank number than before means the user fell: lastRank 3 and rank 5 pick the
            // down arrow. The arrow is dropped when the delta is zero or null.
            val evolutionArrow = when {
                lastRank == null -> R.drawable.ic_leaderboard_circle_no_change
                lastRank < rank -> R.drawable.ic_leaderboard_arrow_down
                lastRank > rank -> R.drawable.ic_leaderboard_arrow_up
                else -> R.drawable.ic_leaderboard_circle_no_change
            }.takeIf { rankDelta.orZero() != 0 }
            val points = userLeaderboardArchive?.points
            val playerName = user.name
            // Uses the sign of rankDelta: climbing is cyan, falling is red, and no change is the
            // fixed grey.
            val evolutionTextColor = when {
                rankDelta.orZero() > 0 -> SelmenixColors().warmCian
                rankDelta.orZero() < 0 -> SelmenixColors().warmRed
                else -> Color(0xFF9699BC)
            }
            val leaderboardNotification = leaderboard.isNotificationEnabled()
            ProfileState.Default(
                displayAvatar,
                playerName,
                position,
                evolutionArrow,
                rankEvolution,
                points,
                leaderboardNotification,
                evolutionTextColor,
            )
        } else if (isParticipating && leaderboardDateStart.isAfter(DateTime.now())) {
            val playerFriends = friends.filter { it.hasChallengeEntry(leaderboardId) }
            val amountPlayerFriend = playerFriends.count()
            // Friends are sorted by TrophyComparator and the user's own avatar is appended last,
            // so take(4) shows it only with at most three friends: two friends give three avatars,
            // five friends give the first four friends.
            val friendAvatarUrls = playerFriends.sortedWith(TrophyComparator<FriendModel>())
                .map { ImageUrls.avatarImageUrl(it.avatar2d) }
            val listFriendPicture = (friendAvatarUrls + listOf(ImageUrls.avatarImageUrl(picture))).take(4)
            // With no friends in the challenge the subtitle falls back to the player count minus
            // one, leaving out the user: 1500 players shows 1499.
            val firstMessageAmountFriends: String? = when (amountPlayerFriend) {
                0 -> null
                1 -> context.getString(Rstr.common_friends_number_single, amountPlayerFriend)
                else -> context.getString(Rstr.common_friends_number_plural, amountPlayerFriend)
            }
            val bottomMessage = context.getString(
                R.string.leaderboards_item_register_incomming_subtitle,
                firstMessageAmountFriends ?: ((nbPlayers - 1).formatKiloOneDecimal() + " " + context.getString(Rstr.common_players)),
            )
            // The header count uses the full player total, unlike the subtitle fallback above.
            val textNbPlayers = "${nbPlayers.formatKiloOneDecimal()}"
            ProfileState.Friends(listFriendPicture, bottomMessage, textNbPlayers)
        } else {
            val level = leaderboard.minLevel
            val rewards = getLeaderboardsRewards.selectTopRewards(leaderboardRewards)
            val price = leaderboard.price
            val priceAmountNbPlayers = price.value
            val priceAmountIsFree = price.value == 0
            // Being an expression without else, this when must cover every RewardType value to
            // compile.
            val priceIcon = when (price.type) {
                RewardType.COIN -> R.drawable.ic_coin_small
                RewardType.DIAMOND -> R.drawable.ic_diamond_small
            }
            ProfileState.Incoming(level, priceAmountNbPlayers, priceIcon, rewards, isFree = priceAmountIsFree)
        }
        val userPersonnalRanking = userManager.getUser().rankings.find { it.rankingId == leaderboardId }
        // Current rewards exist only when the user holds a rank; they come from the leaderboard's
        // reward list wrapped with three null fields.
        val rewards = userPersonnalRanking?.rank
            ?.let { getRankingRewards.buildRewardSection(it, RewardWithTrophies(leaderboardRewards, null, null, null)).rewards.map { it.toQuantityModel() } }
            .orEmpty()
        // Gifts take priority, so a challenge with gifts shows NoRewards even when rank rewards
        // were found.
        val rewardState = when {
            leaderboard.gifts.isNotEmpty() -> RewardsState.NoRewards
            rewards.isNotEmpty() -> RewardsState.CurrentRewards(rewards)
            else -> null
        }
        // Hidden for zero players and in the Friends state, which already shows its own player
        // count.
        val subLabelNbPlayers = nbPlayers.formatKiloOneDecimal().takeIf { nbPlayers > 0 && status !is ProfileState.Friends }
        val challengeId = leaderboard.id
        val challengeTitle = leaderboard.name
        val isJoined = ChallengeCheck.hasJoined(userManager.getUser(), leaderboardId)
        val endDate = leaderboard.endDate
        // The first true branch wins: ended, then not yet started, then running with an end date.
        // A running challenge without an end date, or one starting exactly now, gets no date text.
        val dateConstraint = when {
            endDate != null && endDate.isBefore(DateTime.now()) -> context.getString(R.string.leaderboards_item_date_ended)
            leaderboardDateStart.isAfter(DateTime.now()) -> leaderboardDateStart.splitDuration().let {
                when {
                    it.days != 0L -> context.getString(R.string.leaderboards_start_date_incomming, intervalStringsUtils.format(it))
                    else -> context.getString(R.string.leaderboards_start_date_incomming, intervalStringsUtils.format(it))
                }
            }
            leaderboardDateStart.isBefore(DateTime.now()) && endDate != null && endDate.isAfter(DateTime.now()) -> {
                context.getString(R.string.leaderboards_end_date, intervalStringsUtils.format(endDate.splitDuration()))
            }
            else -> null
        }
        // The clock icon is shown only together with date text.
        val dateIcon = if (dateConstraint != null) DateAndIconModel(R.drawable.ic_clock_leaderboard_small, dateConstraint) else null
        val bannerIcon = leaderboard.assetIcon.orEmpty()
        val bannerColorHashtag = leaderboard.toHashtag()
        // Falls back to Color.Unspecified when the challenge has no hashtag or it does not parse
        // as a colour.
        val bannerColor = bannerColorHashtag?.parseColorOrNull() ?: Color.Unspecified
        val bannerType = BannerType.Cup(bannerIcon, bannerColor)
        // Gifts win over the open-ticket banner, which needs a future start and no join yet.
        val sideBanner = when {
            leaderboard.gifts.isNotEmpty() -> BannerKind.Rewards
            leaderboardDateStart.isAfter(DateTime.now()) && !ChallengeCheck.hasJoined(userManager.getUser(), leaderboardId) -> BannerKind.OpenTicket
            else -> null
        }
        // A newer ranking notification outranks any end-date countdown. Otherwise the days field
        // of the end date's split duration decides: 1 to 3 gives days left (singular for 1), 0
        // with the end still ahead gives last day, and 0 down to -3 gives just finished, e.g. -2.
        // Any other value shows no pill.
        val informationBanner = when {
            leaderboard.isNotificationEnabled() -> LeaderboardItemStatusUiState(color = SelmenixColors().warmPink, text = context.getString(R.string.leaderboards_status_new_position))
            endDate != null -> endDate.splitDuration().days.let {
                when {
                    it in 1L..3L -> {
                        LeaderboardItemStatusUiState(
                            color = SelmenixColors().selmenixPurple, text = context.getString(if (it == 1L) R.string.leaderboards_status_day_left else R.string.leaderboards_status_days_left, it.toInt()),
                        )
                    }
                    it == 0L && endDate.isAfter(DateTime.now()) -> LeaderboardItemStatusUiState(color = SelmenixColors().selmenixPurple, text = context.getString(R.string.leaderboards_status_last_day))
                    it in 0L downTo -3L -> LeaderboardItemStatusUiState(color = SelmenixColors().selmenixPurple, text = context.getString(R.string.leaderboards_status_just_finish))
                    else -> null
                }
            }
            else -> null
        }
        // Bottom padding is set only when there is no rewards footer, and the players count shows
        // exactly when its label is non-null.
        return CompetitionListItem.Challenge(
            isLoading = false,
            id = challengeId,
            name = challengeTitle,
            hasJoined = isJoined,
            avatar = bannerType,
            body = status,
            date = dateIcon,
            totalPlayers = subLabelNbPlayers,
            bannerType = sideBanner,
            footer = rewardState,
            status = informationBanner,
            totalFriendsCount = engagedFriends,
            setBottomPadding = rewardState == null,
            showPlayersCount = subLabelNbPlayers != null,
            withoutBoost = leaderboard.noBoost,
        )
    }
}
