package challenge.leaderboard

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import b00.toNameTextType
import b00.toSubscriptionType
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
import app.friends.model.mainColor
import h90.h_2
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
import app.rewards2.rewardComparator
import app.ui.spanned.orZero
import app.rewards3.SheetRewardsUi
import app.leaderboard.ui.RankingUiModel
import app.leaderboard.ui.RewardSheetFactoryKt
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
import v20.dateAndIconOf
import app.modal.BottomSheetController
import account.sync.UserSync as UserManager
import app.dialog4.PagerTabs
import app.dialog4.TabState
import app.dialog4.TabTitle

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
    private val registrationConverter: RewardSheetFactoryKt,
) : ViewModelBase<ChallengeDetailUiState, ChallengeNavEvent>(ChallengeDetailUiState()) {

    /**
     * Filled only by fetchRankings on the archived path, and stays empty otherwise.
     */
    internal val rankingArchives = MutableStateFlow<List<UserRankingArchiveModel>>(emptyList())
    /**
     * This is an index into the tabs built by buildTabs, whose length changes with the data. Index
     * 0 may be GLOBAL, FRIEND or REWARDS.
     */
    internal val selectedTab = MutableStateFlow(0)

    private val rankingsPager = PagedLoader<UserRankingModel>(
        pageQuery = { page ->
            fetchRankings(
                limit = 50,
                page = page,
            )
        },
        scope = viewModelScope,
        pageSize = 1000,
    )
    /**
     * An empty list hides the rewards sheet, because its visibility flag is
     * sheetRewards.isNotEmpty().
     */
    private val rewards = MutableStateFlow<List<QuantityModel>>(emptyList())

    /**
     * Tabs are always in the order GLOBAL, FRIEND, REWARDS, and REWARDS is always present. For
     * example, with no global rows and one ranked friend the result is [FRIEND, REWARDS].
     */
    fun buildTabs(
        friends: List<FriendModel>,
        hasGlobalRanking: Boolean,
    ): ArrayList<LeaderboardTab> {
        // When called from buildState, the friends are already filtered by hasLeaderboardEntry, so
        // this is equivalent to a non-empty list.
        val hasFriendsInLeaderboard = friends.any { it.hasLeaderboardEntry(leaderboardId) }
        val tabs = arrayListOf<LeaderboardTab>()
        if (hasGlobalRanking) tabs.add(LeaderboardTab.GLOBAL)
        if (hasFriendsInLeaderboard) tabs.add(LeaderboardTab.FRIEND)
        tabs.add(LeaderboardTab.REWARDS)
        return tabs
    }

    init {
        // With no cached leaderboard, neither the rewards-tab jump nor the analytics event
        // happens.
        val leaderboard = leaderboardsManager.findLeaderboard(leaderboardId)
        if (leaderboard != null) {
            viewModelScope.launch {
                // Opens on the rewards tab when there are rewards, or under the same start-date
                // condition that buildState treats as not started.
                if (leaderboard.rewards.isNotEmpty() || leaderboard.startDate.E(h_2.K())) {
                    // The delay runs in viewModelScope, so clearing the view model before it ends
                    // cancels the tab switch.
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

    interface Factory {
        fun create(leaderboardId: String, origin: String): LeaderboardDetailViewModel
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // If the leaderboard is absent from the list, nothing is emitted and the UI state is not
        // built from this flow.
        val leaderboardFlow = leaderboardsManager.leaderboardsFlow.mapNotNull { leaderboards ->
            leaderboards.firstOrNull { it.id == leaderboardId }
        }
        val friendsFlow = friendsManager.localFriendsFlow
            .map { friends -> friends.filter { it.hasLeaderboardEntry(leaderboardId) } }
            .onStart { emit(emptyList()) }
        // Seeding with Idle means the pager does not block the first state.
        val statusFlow = rankingsPager.state.onStart { emit(LoadState.Idle) }
        // combine over seven flows hands back an untyped array, so the casts below depend on the
        // argument order here. No state is produced until every source has emitted once.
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
                status = values[2] as LoadState,
                archives = values[3] as List<UserRankingArchiveModel>,
                user = values[4] as UserModel,
                selectedTabIndex = values[5] as Int,
                sheetRewards = values[6] as List<QuantityModel>,
            )
        }
            .onEach { state ->
                // Fields the combined flow does not produce are kept from the current state
                updateUiState {
                    it.copy(
                        tabs = state.tabs,
                        title = state.title,
                        dateAndIcon = state.dateAndIcon,
                        playersCount = state.playersCount,
                        friendAvatars = state.friendAvatars,
                        color = state.color,
                        imageUrl = state.imageUrl,
                        friendRankings = state.friendRankings,
                        rankings = state.rankings,
                        isParticipating = state.isParticipating,
                        userRanking = state.userRanking,
                        joinButton = state.joinButton,
                        rewardsSheet = state.rewardsSheet,
                    )
                }
            }
            .launchCollection(coroutineScope, Dispatchers.Default)
    }

    private fun buildState(
        leaderboard: Challenge,
        friends: List<FriendModel>,
        status: LoadState,
        archives: List<UserRankingArchiveModel>,
        user: UserModel,
        selectedTabIndex: Int,
        sheetRewards: List<QuantityModel>,
    ): ChallengeDetailUiState {
        val rankingRewards = getRankingRewardWithTrophies(leaderboardId, MappingRankingType.Leaderboard)
        // The +1 counts the user even when the user is not added to the list. For example, 19
        // friends give 20, which is small, while 20 friends give 21, which is not.
        val isSmallGroup = friends.size + 1 <= 20
        // The user joins the friend list only when registered and at least one friend is present.
        // A user with no ranked friends gets no friend list.
        val friendsWithUser = if (friends.isNotEmpty() && user.isRegisteredTo(leaderboardId)) {
            listOf(user.mapToFriend()) + friends
        } else {
            friends
        }
        val sortedFriends = friendsWithUser.sortedByDescending { it.getRankingScore(leaderboardId) }
        // sortedBy is stable, so friends with the same rank keep their score-descending order from
        // the previous sort. Friends with a null rank sort first.
        val rankedFriends = sortedFriends.sortedBy { friend ->
            friend.leaderboards.firstOrNull { it.id == leaderboardId }?.rank
        }

        // Indexes come from positions in rankedFriends, so a friend with no entry for this
        // leaderboard is dropped but still uses up a position, leaving a gap in the numbering.
        var friendRankings: List<RankingUiModel> = rankedFriends.mapIndexedNotNull { index, friend ->
            val entry = friend.leaderboards.firstOrNull { it.id == leaderboardId }
                ?: return@mapIndexedNotNull null
            val rankRewards = getRankingRewards(entry.id, entry.rank, entry.type)
            RankingUiModel.Friend(
                friend.publicId,
                friend.isPremium,
                friend.username,
                toNameTextType(friend.subscriptionTier, friend.isPremium, friend.hasSubscription),
                entry.score,
                friend.avatarUrl,
                toSubscriptionType(friend.subscriptionTier, friend.isPremium, friend.hasSubscription),
                entry.rank,
                index + 1,
                entry.lastRank,
                0,
                isSmallGroup,
                entry.type.toRankingType(),
                rankRewards?.rewards?.sortedWith(rewardComparator)?.map { it.toQuantityModel() } ?: emptyList(),
                rankRewards?.trophy,
                entry.lastRank != null,
            )
        }

        if (leaderboard.startDate.E(h_2.K())) {
            // Not started yet: friends are listed without any rank
            friendRankings = sortedFriends.map { friend ->
                RankingUiModel.UpcomingFriend(
                    friend.publicId,
                    friend.username,
                    toNameTextType(friend.subscriptionTier, friend.isPremium, friend.hasSubscription),
                    friend.avatarUrl,
                    toSubscriptionType(friend.subscriptionTier, friend.isPremium, friend.hasSubscription),
                    isSmallGroup,
                )
            }
        } else if (friendRankings.isEmpty()) {
            // Fallback when no friend has an entry: every friend is listed with score 0, no rank,
            // no last rank and the League type.
            friendRankings = sortedFriends.mapIndexed { index, friend ->
                val entry = friend.challenges.firstOrNull { it.id == leaderboardId }
                val rankRewards = if (entry != null) {
                    getRankingRewards(entry.id, entry.rank, entry.type)
                } else {
                    null
                }
                RankingUiModel.Friend(
                    friend.publicId,
                    friend.isPremium,
                    friend.username,
                    toNameTextType(friend.subscriptionTier, friend.isPremium, friend.hasSubscription),
                    entry?.score.orZero(),
                    friend.avatarUrl,
                    toSubscriptionType(friend.subscriptionTier, friend.isPremium, friend.hasSubscription),
                    entry?.rank,
                    index + 1,
                    null,
                    0,
                    isSmallGroup,
                    entry?.type?.toRankingType() ?: RankingType.League,
                    rankRewards?.rewards?.sortedWith(rewardComparator)?.map { it.toQuantityModel() } ?: emptyList(),
                    rankRewards?.trophy,
                    false,
                )
            }
        }

        val isParticipating = user.isRegisteredTo(leaderboardId)
        val rankingItems = status.items
        // Pager rows take priority. Archives are used only when the pager has nothing, which is
        // what happens once fetchRankings takes the archived path.
        val rankingList = if (rankingItems.isNotEmpty()) {
            getUserRankings(rankingItems, RankingType.Leaderboard, leaderboardId)
        } else if (archives.isNotEmpty()) {
            getUserRankingsArchive(archives, MappingRankingType.Leaderboard, leaderboardId)
        } else {
            emptyList()
        }
        val rankings = RankingsListState(rankingList, rankingsPager)
        // The global tab appears when either live pages or archives have rows.
        val tabs = buildTabs(friends, rankingItems.isNotEmpty() || archives.isNotEmpty())

        // No join button once the leaderboard has ended or the user is already registered.
        val joinButton = if (!leaderboard.isEnded() && !user.isRegisteredTo(leaderboardId)) {
            val minLevel = leaderboard.minLevel
            // A null minimum level counts as 0, so it never blocks joining.
            if (minLevel.orZero() > user.level) {
                val text = context.getString(R.string.leaderboards_join_button_error_level, minLevel)
                JoinButtonState(false, MessageState.Text(text))
            } else {
                val price = leaderboard.price
                // A zero price is always joinable and shows no currency icon.
                if (price.amount == 0) {
                    val text = context.getString(R.string.leaderboards_join_button_join)
                    JoinButtonState(true, MessageState.Text(text))
                } else {
                    val canAfford = when (price.currency) {
                        RewardType.COIN -> price.amount <= userManager.user.coins
                        RewardType.DIAMOND -> userManager.user.hasEnoughDiamonds(price.amount)
                    }
                    val icon = when (price.currency) {
                        RewardType.COIN -> R.drawable.ic_coin_small
                        RewardType.DIAMOND -> R.drawable.ic_diamond_small
                    }
                    val text = context.getString(R.string.leaderboards_join_button_join)
                    JoinButtonState(canAfford, MessageState.Price(text, price.amount, icon))
                }
            }
        } else {
            null
        }

        val imageUrl = leaderboard.imageUrl
        val rewardsSheet = RewardsSheetState(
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

        // When no date text can be built, the clock icon is shown with an empty label.
        val dateAndIcon = dateAndIconOf(context, leaderboard.startDate, leaderboard.endDate)
            ?: DateAndIconModel(SocialR.drawable.ic_leaderboard_clock, "")

        val usersCount = leaderboard.usersCount
        // A count of 0 hides the players line entirely.
        val playersCount = if (usersCount == 0) {
            null
        } else {
            // The empty text for zero friends is never shown, because friendsText is only used
            // when friends is non-empty.
            val friendsText = when (friends.size) {
                0 -> ""
                1 -> context.getString(SocialR.string.common_friends_number_single, friends.size)
                else -> context.getString(SocialR.string.common_friends_number_plural, friends.size)
            }
            val playersText = context.getString(
                R.string.leaderboards_detail_players_count,
                usersCount.formatKiloOneDecimal()
            )
            if (friends.isNotEmpty()) {
                context.getString(R.string.leaderboards_detail_friends_and_players_count, friendsText, playersText)
            } else {
                playersText
            }
        }

        val friendAvatars = friends
            .sortedBy { it.getRankingScore(it.publicId) }
            .map { it.avatarUrl }
            .take(5)
        // Falls back to Unspecified when there is no main colour or it cannot be parsed.
        val color = leaderboard.mainColor()?.parseColorOrNull() ?: Color.Unspecified

        val pagerTabs = PagerTabs(tabs.map { TabState(TabTitle.Resource(it.titleRes), null) })
        // An index past the current tab list gives a null summary tab instead of failing.
        val summaryTab = when (tabs.getOrNull(selectedTabIndex)) {
            LeaderboardTab.GLOBAL -> ChallengeUserSummary.Tab.RANK
            LeaderboardTab.FRIEND -> ChallengeUserSummary.Tab.FRIENDS
            LeaderboardTab.REWARDS -> ChallengeUserSummary.Tab.REWARDS
            null -> null
        }
        val userSummary = getChallengeUserSummaryInfos(leaderboard.id, user, friends, summaryTab, rankingRewards)
        // The user's own summary only shows once the leaderboard has started
        val userRanking = if (isParticipating && leaderboard.startDate.F(h_2.K())) userSummary else null

        return ChallengeDetailUiState(
            tabs = pagerTabs,
            title = leaderboard.name,
            dateAndIcon = dateAndIcon,
            playersCount = playersCount,
            friendAvatars = friendAvatars,
            color = color,
            imageUrl = imageUrl ?: "",
            friendRankings = friendRankings,
            rankings = rankings,
            isParticipating = isParticipating,
            userRanking = userRanking,
            joinButton = joinButton,
            rewardsSheet = rewardsSheet,
        )
    }

    /**
     * Returns one page while the leaderboard is live. On the archived path it publishes the full
     * list to rankingArchives and returns an empty page to the pager.
     */
    private suspend fun fetchRankings(
        limit: Int,
        page: Int,
    ): List<UserRankingModel> {
        val leaderboard = leaderboardsManager.findLeaderboard(leaderboardId)
        // A null endDate, or a leaderboard missing from the manager, counts as not archived.
        val isArchived = leaderboard?.endDate?.let { it.Q(1L).F(h_2.K()) } == true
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
        // Emitting to a MutableStateFlow does not suspend. buildState picks the archives up
        // through the combine in onStart.
        rankingArchives.emit(archives)
        return emptyList()
    }
}
