/*
 * Builds the UI state for one leaderboard's detail screen and routes its user actions. When the
 * screen starts, seven inputs are combined: the leaderboard, friends who have an entry in it, the
 * paged ranking load state, archived rankings, the current user, the selected tab index and the
 * rewards-sheet list. Each emission goes through buildState, which derives tabs, friend rankings,
 * the global ranking, the join button, the texts and the user's summary. The pager's query calls
 * fetchRankings, which either returns a page or, once the leaderboard has been over for more than
 * a day, pushes the full ranking into rankingArchives and returns nothing. Click handlers hand the
 * view model to separate action objects.
 */
package challenge.leaderboard

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.social.R as SocialR
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.logging.Analytics
import leaderboard.ui.MessageState
import friends2.FriendModel
import friends2.FriendsRepository2
import friends2.getRankingScore
import friends2.hasLeaderboardEntry
import friends2.mapToFriend
import app.leaderboard.ChallengeUserSummary
import app.leaderboard.LeaderboardDependencies
import app.leaderboard.RankingRewardsHolder
import app.friends.model.Challenge
import app.friends.model.DateAndIconModel
import app.friends.model.RewardType
import app.friends.model.UserRankingArchiveModel
import app.friends.model.UserRankingModel
import app.friends.model.isEnded
import app.friends.model.toHashtag
import org.threeten.bp.LocalDateTime
import leaderboards.LeaderboardsManager
import app.locale.ImageSource
import app.locale.QuantityModel
import app.locale.toQuantityModel
import leaderboard.mapping.RankingType as MappingRankingType
import app.leaderboard3.LeaderboardFetcher
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.media.LoadState
import app.media.PagedLoader
import app.rewards2.RewardComparator
import app.ui.spanned.orZero
import app.rewards3.SheetRewardsUi
import app.leaderboard.ui.RankingUiModel
import registration.RegistrationConverter
import leaderboard.mapping.toRankingType
import dates.DatesPicker
import app.competition.models.UserModel
import rz.hasEnoughDiamonds
import rz.isRegisteredTo
import app.inputs.RankingType
import gift.leaderboard.GiftApiClient
import app.leaderboard5.RankingRewardsMapper
import app.leaderboard5.RankingRewardsSource
import app.ui4.formatKiloOneDecimal
import app.ui4.launchCollection
import app.ui4.parseColorOrNull
import app.modal.BottomSheetController
import account.sync.UserSync as UserManager
import app.dialog4.PagerTabs
import app.dialog4.TabState
import app.dialog4.TabTitle

/**
 * leaderboardId and origin come from the Factory at creation time and everything else is injected;
 * origin is only used in the analytics event sent from init.
 */
class LeaderboardDetailViewModel @AssistedInject constructor(
    @Assisted internal val leaderboardId: String,
    @Assisted origin: String,
    @SuppressLint("StaticFieldLeak")
    @ApplicationContext
    internal val context: Context,
    private val apiClient: LeaderboardFetcher,
    internal val leaderboardsManager: LeaderboardsManager,
    internal val friendsManager: FriendsRepository2,
    private val getRankingRewards: RankingRewardsMapper,
    internal val userManager: UserManager,
    private val getUserRankings: LeaderboardDependencies,
    private val getUserRankingsArchive: RankingRewardsHolder,
    private val getChallengeUserSummaryInfos: ChallengeUserSummary,
    private val getRankingRewardWithTrophies: RankingRewardsSource,
    internal val bottomSheetController: BottomSheetController,
    internal val giftApiClient: GiftApiClient,
    private val registrationConverter: RegistrationConverter,
) : ViewModelBase<ChallengeDetailUiState, ChallengeNavEvent>(ChallengeDetailUiState()) {

    /**
     * Written only by fetchRankings on the archived path; buildState falls back to it when the
     * paged list is empty.
     */
    internal val rankingArchives = MutableStateFlow<List<UserRankingArchiveModel>>(emptyList())
    /**
     * Index into the list returned by buildTabs, not into LeaderboardTab; an index past the end
     * yields a null summary tab in buildState.
     */
    internal val selectedTab = MutableStateFlow(0)

    /**
     * The loader's offset is passed straight through as the page argument, with 50 items requested
     * per call.
     */
    private val rankingsPager = PagedLoader<UserRankingModel>(
        query = { offset: Int ->
            fetchRankings(
                limit = 50,
                page = offset,
            )
        },
        coroutineScope = viewModelScope,
        budget = 1000,
    )
    /**
     * Contents of the rewards bottom sheet; buildState sets the sheet's first flag to true only
     * when this list is non-empty.
     */
    internal val rewards = MutableStateFlow<List<QuantityModel>>(emptyList())

    /**
     * Tabs are always in the order GLOBAL, FRIEND, REWARDS, and REWARDS is always present, so the
     * list has one to three entries. For example, with no global ranking and one friend holding an
     * entry, the result is [FRIEND, REWARDS] and index 0 means FRIEND.
     */
    fun buildTabs(
        friends: List<FriendModel>,
        hasGlobalRanking: Boolean,
    ): ArrayList<LeaderboardTab> {
        val hasFriendsInLeaderboard = friends.any { it.hasLeaderboardEntry(leaderboardId) }
        val tabs = arrayListOf<LeaderboardTab>()
        if (hasGlobalRanking) tabs.add(LeaderboardTab.GLOBAL)
        if (hasFriendsInLeaderboard) tabs.add(LeaderboardTab.FRIEND)
        tabs.add(LeaderboardTab.REWARDS)
        return tabs
    }

    /**
     * If the leaderboard is not found in the manager, neither the tab effect nor the analytics
     * event is sent.
     */
    init {
        val leaderboard = leaderboardsManager.findLeaderboard(leaderboardId)
        if (leaderboard != null) {
            viewModelScope.launch {
                // The rewards tab is preselected when the leaderboard has rewards or has not
                // started yet; the effect is sent half a second after construction.
                if (leaderboard.rewards.isNotEmpty() || leaderboard.startDate.isAfter(LocalDateTime.now())) {
                    delay(0.5.seconds)
                    sendUiEffect(ChallengeNavEvent.SelectRewardsTab)
                }
            }
            Analytics.logEvent(
                "open leaderboard detail",
                mapOf(
                    "leaderboard id" to leaderboardId,
                    "leaderboard name" to leaderboard.name,
                    "leaderboard type" to "public",
                    "nb members" to leaderboard.usersCount,
                    "origin" to origin,
                    "is featured" to leaderboard.isFeatured
                )
            )
        }
    }

    /**
     * Assisted factory that supplies the two runtime arguments, leaderboardId and origin.
     */
    interface Factory {
        fun create(leaderboardId: String, origin: String): LeaderboardDetailViewModel
    }

    /**
     * Each handler builds a new action object around this view model on every call and invokes it
     * immediately; these objects reach the view model through its internal members.
     */
    fun onUserClick(userId: String) = app.leaderboard6.OnUserClickReference(this)(userId)
    fun onPageChanged(index: Int) = app.leaderboard6.OnTabSelectedReference(this)(index)
    fun onJoinClick() = app.leaderboard6.JoinChallengeReference(this)()
    fun onConfirm() = app.leaderboard6.ConfirmJoinReference(this)()
    fun onDismissConfirm() = app.leaderboard6.DismissConfirmReference(this)()
    fun onDismissError() = app.leaderboard6.DismissErrorReference(this)()
    fun onDismissRewards() = app.leaderboard6.DismissRewardsSheetReference(this)()
    fun onRewardsClick(rewards: List<app.locale.QuantityModel>) = app.leaderboard6.RankRewardsClickReference(this)(rewards)

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // mapNotNull drops emissions in which the leaderboard is missing, so no state is built
        // until it appears in the manager's list.
        val leaderboardFlow = leaderboardsManager.leaderboardsFlow.mapNotNull { leaderboards ->
            leaderboards.firstOrNull { it.id == leaderboardId }
        }
        // The empty first emission lets combine produce a state before the friends repository
        // emits.
        val friendsFlow = friendsManager.friendsStateFlow
            .map { friends -> friends.filter { it.hasLeaderboardEntry(leaderboardId) } }
            .onStart { emit(emptyList()) }
        // Starting with Loading likewise lets the first state be built before the pager reports
        // anything.
        val statusFlow = rankingsPager.stateFlow.onStart { emit(LoadState.Loading) }
        // With seven sources, combine passes an array, so each index must match the order of the
        // flows listed here; changing that order breaks the casts.
        combine(
            leaderboardFlow,
            friendsFlow,
            statusFlow,
            rankingArchives,
            userManager.userFlow,
            selectedTab,
            rewards,
        ) { values ->
            buildState(
                leaderboard = values[0] as Challenge,
                friends = values[1] as List<FriendModel>,
                status = values[2] as LoadState<List<UserRankingModel>>,
                archives = values[3] as List<UserRankingArchiveModel>,
                user = values[4] as UserModel,
                selectedTabIndex = values[5] as Int,
                sheetRewards = values[6] as List<QuantityModel>,
            )
        }
            .onEach { state ->
                // Fields the combined flow does not produce are kept from the current state
                updateUiState {
                    copy(
                        pagerTabs = state.pagerTabs,
                        name = state.name,
                        date = state.date,
                        usersCountAndFriends = state.usersCountAndFriends,
                        friendsAvatar = state.friendsAvatar,
                        cupBackgroundColor = state.cupBackgroundColor,
                        iconUrl = state.iconUrl,
                        friendsDatasource = state.friendsDatasource,
                        rankingState = state.rankingState,
                        isRegister = state.isRegister,
                        userPersonnalRanking = state.userPersonnalRanking,
                        joinButtonState = state.joinButtonState,
                        sheetRewards = state.sheetRewards,
                    )
                }
            }
            .launchCollection(coroutineScope, Dispatchers.Default)
    }

    /**
     * The result depends on the current clock, on the user read directly from userManager for
     * affordability, and on context strings, as well as on the combined values.
     */
    private fun buildState(
        leaderboard: Challenge,
        friends: List<FriendModel>,
        status: LoadState<List<UserRankingModel>>,
        archives: List<UserRankingArchiveModel>,
        user: UserModel,
        selectedTabIndex: Int,
        sheetRewards: List<QuantityModel>,
    ): ChallengeDetailUiState {
        val rankingRewards = getRankingRewardWithTrophies.getRankingRewards(leaderboardId, MappingRankingType.Leaderboard)
        // Counts the friends plus the user before the user is added to the list: 19 friends gives
        // 20 and true, 20 friends gives 21 and false.
        val isSmallGroup = friends.size + 1 <= 20
        // The user is only added to the friend list when at least one friend is present and the
        // user is registered, so a user alone never appears in it.
        val friendsWithUser = if (friends.isNotEmpty() && user.isRegisteredTo(leaderboardId)) {
            listOf(user.mapToFriend()) + friends
        } else {
            friends
        }
        // Sorts by score first, then by rank. sortedBy is stable, so friends with equal ranks keep
        // their score order. A null rank compares below any number, so friends without an entry
        // sort first.
        val sortedFriends = friendsWithUser.sortedByDescending { it.getRankingScore(leaderboardId) }
        val rankedFriends = sortedFriends.sortedBy { friend ->
            friend.ranking.firstOrNull { it.rankingId == leaderboardId }?.rank
        }

        // Friends without an entry for this leaderboard are dropped. The displayed position is
        // index + 1 within rankedFriends.
        var friendRankings: List<RankingUiModel> = rankedFriends.mapIndexedNotNull { index, friend ->
            val entry = friend.ranking.firstOrNull { it.rankingId == leaderboardId }
                ?: return@mapIndexedNotNull null
            // Rank rewards are sorted with RewardComparator and converted for display, and they
            // become an empty list when the mapper returns nothing.
            val rankRewards = getRankingRewards.buildRankingRewards(entry.rankingId, entry.rank, entry.rankingType)
            RankingUiModel.FriendRanking(
                friend.publicId,
                friend.hasTelsaTo,
                friend.name,
                friend.frameType.toUserNameFrame(friend.hasTelsaTo, friend.isClub),
                entry.point,
                friend.avatar2d,
                friend.frameType.toAvatarFrame(friend.hasTelsaTo, friend.isClub),
                entry.rank,
                index + 1,
                entry.lastRank,
                0,
                isSmallGroup,
                entry.rankingType.toRankingType(),
                rankRewards?.rewards?.sortedWith(RewardComparator())?.map { it.toQuantityModel() } ?: emptyList(),
                rankRewards?.trophy?.toImageSource(),
                entry.lastRank != null,
            )
        }

        // Before the start time, this replaces any ranking built above, using score order only.
        if (leaderboard.startDate.isAfter(LocalDateTime.now())) {
            // Not started yet: friends are listed without any rank
            friendRankings = sortedFriends.map { friend ->
                RankingUiModel.FriendWaiting(
                    friend.publicId,
                    friend.name,
                    friend.frameType.toUserNameFrame(friend.hasTelsaTo, friend.isClub),
                    friend.avatar2d,
                    friend.frameType.toAvatarFrame(friend.hasTelsaTo, friend.isClub),
                    isSmallGroup,
                )
            }
        } else if (friendRankings.isEmpty()) {
            // Fallback when no friend yielded a ranking: every friend is listed in score order
            // with zero points, no rank, no last rank and League as the ranking type.
            friendRankings = sortedFriends.mapIndexed { index, friend ->
                val entry = friend.ranking.firstOrNull { it.rankingId == leaderboardId }
                val rankRewards = if (entry != null) {
                    getRankingRewards.buildRankingRewards(entry.rankingId, entry.rank, entry.rankingType)
                } else {
                    null
                }
                RankingUiModel.FriendRanking(
                    friend.publicId,
                    friend.hasTelsaTo,
                    friend.name,
                    friend.frameType.toUserNameFrame(friend.hasTelsaTo, friend.isClub),
                    entry?.point.orZero(),
                    friend.avatar2d,
                    friend.frameType.toAvatarFrame(friend.hasTelsaTo, friend.isClub),
                    entry?.rank,
                    index + 1,
                    null,
                    0,
                    isSmallGroup,
                    entry?.rankingType?.toRankingType() ?: RankingType.League,
                    rankRewards?.rewards?.sortedWith(RewardComparator())?.map { it.toQuantityModel() } ?: emptyList(),
                    rankRewards?.trophy?.toImageSource(),
                    false,
                )
            }
        }

        val isParticipating = user.isRegisteredTo(leaderboardId)
        val rankingItems = status.listOrEmpty<UserRankingModel>()
        // Live pages take priority over archives. On the archived path fetchRankings returns no
        // items, so the archives are used then.
        val rankingList = if (rankingItems.isNotEmpty()) {
            getUserRankings(rankingItems, RankingType.Leaderboard, leaderboardId)
        } else if (archives.isNotEmpty()) {
            getUserRankingsArchive(archives, MappingRankingType.Leaderboard, leaderboardId)
        } else {
            emptyList()
        }
        val rankings = RankingScreenUiState(rankingList, rankingsPager)
        // The global tab appears when either ranking source has data. friends is the filtered
        // list, so the entry check in buildTabs repeats the filter.
        val tabs = buildTabs(friends, rankingItems.isNotEmpty() || archives.isNotEmpty())

        // There is no join button once the leaderboard has ended or the user is already
        // registered.
        val joinButton = if (!leaderboard.isEnded() && !user.isRegisteredTo(leaderboardId)) {
            val minLevel = leaderboard.minLevel
            // A null minimum level counts as 0. For example, minLevel 10 with user level 7 gives a
            // disabled button with the level message.
            if (minLevel.orZero() > user.level) {
                val text = context.getString(R.string.leaderboards_join_button_error_level, minLevel)
                JoinButtonState(false, MessageState.Message(text))
            } else {
                val price = leaderboard.price
                // A free leaderboard gets an enabled plain join button with no price.
                if (price.value == 0) {
                    val text = context.getString(R.string.leaderboards_join_button_join)
                    JoinButtonState(true, MessageState.Message(text))
                } else {
                    // Coins are compared with the bankroll, so a price of 500 with a bankroll of
                    // 400 disables the button. Diamonds use hasEnoughDiamonds.
                    val canAfford = when (price.type) {
                        RewardType.COIN -> price.value <= userManager.user.value.bankroll
                        RewardType.DIAMOND -> userManager.user.value.hasEnoughDiamonds(price.value)
                    }
                    val icon = when (price.type) {
                        RewardType.COIN -> R.drawable.ic_coin_small
                        RewardType.DIAMOND -> R.drawable.ic_diamond_small
                    }
                    val text = context.getString(R.string.leaderboards_join_button_join)
                    JoinButtonState(canAfford, MessageState.Price(text, price.value, icon))
                }
            }
        } else {
            null
        }

        val imageUrl = leaderboard.assetIcon
        // Falls back to the bundled trophy drawable when the leaderboard has no icon URL.
        val rewardsSheet = ChallengeSheetRewards(
            sheetRewards.isNotEmpty(),
            SheetRewardsUi(
                context.getString(R.string.games_challenge_rewards_title),
                context.getString(R.string.games_challenge_rewards_subtitle),
                if (imageUrl != null) {
                    ImageSource.UrlImage(imageUrl)
                } else {
                    ImageSource.ResourceImage(R.drawable.ic_challenge_trophy)
                },
                sheetRewards,
            ),
        )

        // Without an end date, the clock icon is shown with empty text.
        val dateAndIcon = leaderboard.endDate?.let { context.DatesPicker(leaderboard.startDate, it) }
            ?: DateAndIconModel(SocialR.drawable.ic_leaderboard_clock, "")

        val usersCount = leaderboard.usersCount
        // A user count of 0 hides the players line entirely.
        val playersCount = if (usersCount == 0) {
            null
        } else {
            // Zero friends gives empty text, one uses the singular string, and more use the plural
            // string.
            val friendsText = when (friends.size) {
                0 -> ""
                1 -> context.getString(SocialR.string.common_friends_number_single, friends.size)
                else -> context.getString(SocialR.string.common_friends_number_plural, friends.size)
            }
            val playersText = context.getString(
                R.string.leaderboards_detail_players_count,
                usersCount.formatKiloOneDecimal()
            )
            // The combined friends-and-players string is used only when friends exist; otherwise
            // only the players text is shown.
            if (friends.isNotEmpty()) {
                context.getString(R.string.leaderboards_detail_friends_and_players_count, friendsText, playersText)
            } else {
                playersText
            }
        }

        // Avatars are ordered by ascending score, and the first five are kept.
        val friendAvatars = friends
            .sortedBy { it.getRankingScore(leaderboardId) }
            .map { it.avatar2d }
            .take(5)
        // Falls back to Color.Unspecified when the hashtag is missing or cannot be parsed as a
        // color.
        val color = leaderboard.toHashtag()?.parseColorOrNull() ?: Color.Unspecified

        val pagerTabs = PagerTabs(tabs.map { TabState(TabTitle.ResId(it.titleRes), null) })
        // The selected index is resolved against this call's tabs, so the same index can map to a
        // different summary tab when the tab list changes.
        val summaryTab = when (tabs.getOrNull(selectedTabIndex)) {
            LeaderboardTab.GLOBAL -> ChallengeUserSummary.Tab.RANK
            LeaderboardTab.FRIEND -> ChallengeUserSummary.Tab.FRIENDS
            LeaderboardTab.REWARDS -> ChallengeUserSummary.Tab.REWARDS
            null -> null
        }
        val userSummary = getChallengeUserSummaryInfos(leaderboard.id, user, friends, summaryTab, rankingRewards)
        // The user's own summary only shows once the leaderboard has started
        val userRanking = if (isParticipating && leaderboard.startDate.isBefore(LocalDateTime.now())) userSummary else null

        return ChallengeDetailUiState(
            pagerTabs = pagerTabs,
            name = leaderboard.name,
            date = dateAndIcon,
            usersCountAndFriends = playersCount,
            friendsAvatar = friendAvatars,
            cupBackgroundColor = color,
            iconUrl = imageUrl ?: "",
            friendsDatasource = friendRankings,
            rankingState = rankings,
            isRegister = isParticipating,
            userPersonnalRanking = userRanking,
            joinButtonState = joinButton,
            sheetRewards = rewardsSheet,
        )
    }

    /**
     * Called by rankingsPager; on the live path, a failed request yields an empty page.
     */
    private suspend fun fetchRankings(
        limit: Int,
        page: Int,
    ): List<UserRankingModel> {
        val leaderboard = leaderboardsManager.findLeaderboard(leaderboardId)
        // Archived only when an end date exists and the end time plus one day is already past. For
        // example, a leaderboard ending at 18:00 counts as archived from 18:00 the next day. A
        // leaderboard missing from the manager is treated as live.
        val isArchived = leaderboard?.endDate?.let { it.plusDays(1L).isBefore(LocalDateTime.now()) } == true
        if (!isArchived) {
            return apiClient.fetchRankingPage(
                leaderboardId,
                RankingType.Leaderboard,
                limit,
                page
            ).getOrElse { emptyList() }
        }
        // A day after the end, the full archived ranking is loaded at once instead of paging
        val archives = apiClient.fetchRankings(leaderboardId, RankingType.Leaderboard)
            .getOrElse { emptyList() }
        // The archived list reaches the UI through the combined flow rather than through the
        // pager, which receives an empty result.
        rankingArchives.emit(archives)
        return emptyList()
    }
}
