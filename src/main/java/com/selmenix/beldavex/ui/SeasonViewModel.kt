/*
 * Builds the pass screen state from the season stream, the user's avatar and a shared loading
 * flag, and pushes it through updateUiState. Each season emission restarts a once-per-second
 * ticker that writes the banner timer and sets isLoading. The combine block reads isLoading and
 * maps every season step to a StepUi with its lock state, reward art and progress. The two
 * onResume overrides add a minute-by-minute day check and a season fetch. Claims run through
 * ClaimRewardsCoroutine, and buildRewardMessage turns fetched gifts into a reward message.
 */
package com.selmenix.beldavex.ui

import android.content.Context
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import coil.imageLoader
import coil.request.ImageRequest
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.deeplink2.DeeplinkManager
import app.beldavex.season.BeldaVexException
import app.pass.events.OpenPassEvent
import games.GamesRepository
import gift.leaderboard.GiftApiClient
import app.image.transform.ImageUrlBuilder
import app.logging.Analytics
import app.logging.reportThrowable
import app.season.Reward
import app.season.Season
import app.season.BoostType
import app.season.Rarity
import app.season.StarLevel
import app.boost.BonusLevel
import app.season.ui.GiftUi
import app.season.ui.ImageSource
import app.season.ui.PassState
import app.season.ui.ProgressUi
import app.season.ui.RankUi
import app.season.ui.SeasonHeaderUi
import app.season.ui.SeasonUi
import app.season.ui.StepUi
import app.season.ui.TimerUi
import app.season.ui.UserStepUi
import app.rewards7.RewardsUiMapper
import deeplink.PassDeeplinkResponse as SeasonPassDeeplink
import app.beldavex.BeldaVexRepository
import relativetime.TimeSpanFormatter
import account.sync.UserSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration

/**
 * ViewModel that manages the Pass screen UI state.
 * Coordinates season progression, timer updates, user profile data, and gift rewards.
 */
class SeasonViewModel(
    private val appContext: Context,
    internal val seasonManager: BeldaVexRepository,
    userManager: UserSync,
    private val giftApiClient: GiftApiClient,
    private val gamesManager: GamesRepository,
    private val deepLinkManager: DeeplinkManager,
) : ViewModelBase<SeasonUi, SeasonUiEffect>(
    SeasonUi(
        steps = listOf(
            StepUi(rank = RankUi(level = "a")),
            StepUi(rank = RankUi(level = "b")),
            StepUi(rank = RankUi(level = "c")),
            StepUi(rank = RankUi(level = "d")),
            StepUi(rank = RankUi(level = "e"))
        )
    )
) {

    /**
     * Holds the gamesManager.currentActiveGameIndex last seen by the minute loop in
     * onResume(coroutineScope). It is reset on every such call, so a refetch fires only when the
     * index grows while that loop runs.
     */
    private var lastSeenDay = 0

    /**
     * The ticker flow writes this flag and the combine block reads it. Any change re-runs combine,
     * and the flag and its negation become the first two SeasonUi arguments.
     */
    private val isLoading = MutableStateFlow(false)

    // Ticks once per second until the season ends, then emits null and refreshes the season.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val seasonState: Flow<TimerUi?> = seasonManager.seasons.flatMapLatest { season ->
        flow<TimerUi?> {
            // Setting the flag starts the loop below, and combine emits a new state because
            // isLoading is one of its inputs.
            isLoading.value = true
            // The loop ends only when the else branch clears isLoading; a new season from
            // seasons restarts it and sets isLoading to true again.
            while (isLoading.value) {
                // Each tick reads the time from h90.h_2.K() and counts down only while
                // season.end.E(now) holds.
                val now = h90.h_2.K()
                if (season.end.E(now)) {
                    val endDate = season.end
                    // Integer division truncates. For example, 10,799 seconds gives 2 hours and
                    // the urgent icon, while 10,800 seconds gives 3 and the normal icon.
                    val hoursLeft = Duration.between(now, endDate).seconds / 3600L
                    val isTelsaTo = season.userIsSubscribed
                    val icon = if (hoursLeft < 3L) {
                        if (isTelsaTo) R.drawable.ic_timer_urgent_medium else R.drawable.ic_timer_urgent_small
                    } else {
                        if (isTelsaTo) R.drawable.ic_timer_medium else R.drawable.ic_timer_small
                    }
                    // The time is read again for the text rather than reusing now. The third
                    // TimerUi argument is true only when isTelsaTo is false.
                    val textSize = (if (isTelsaTo) 15 else 13).sp
                    val text = TimeSpanFormatter.formatDuration(appContext, h90.h_2.K().raw, endDate.raw)
                    emit(TimerUi(icon, text, !isTelsaTo, textSize))
                } else {
                    // Null clears banner.timer through the collector in init.
                    emit(null)
                    isLoading.value = false
                    // Launched in viewModelScope so the fetch outlives this flow block, which
                    // flatMapLatest cancels as soon as seasons emits again.
                    viewModelScope.launch(Dispatchers.Default) {
                        seasonManager.fetchSeason()
                    }
                }
                // After the else branch the loop condition is false, so the flow completes after
                // one more one-second delay.
                delay(1000L)
            }
        }
    }

    init {
        // Fires once for each view model instance, with the title read synchronously at
        // construction.
        Analytics.trackEvent(OpenPassEvent(seasonManager.getSeasonTitle()))
        // Each TimerUi replaces only banner.timer and leaves the rest of the state as the combine
        // block built it.
        viewModelScope.launch(Dispatchers.Default) {
            seasonState.collect { timer ->
                updateUiState { copy(banner = banner.copy(timer = timer)) }
            }
        }
        // The block re-runs whenever the avatar, the season or isLoading changes. A null avatar2d
        // becomes an empty path.
        combine(
            userManager.user.map { it.avatar2d ?: "" },
            seasonManager.seasons,
            isLoading
        ) { avatarPath, season, loading ->
            // Resized user image without background, shown in the banner.
            val bannerUrl = ImageUrlBuilder(avatarPath).apply { addResize(256); suffix = "-nobg.png" }.buildUrl()
            // toUiItem suspends until both image requests finish, so every emission waits for
            // those loads before the state updates.
            val banner = season.toUiItem(bannerUrl)

            // Sorting by rank makes the cumulative sums below follow pass order.
            val sortedSteps = season.steps.sortedBy { it.rank }
            val steps = sortedSteps.map { step ->
                val pointsTotal = sortedSteps.filter { it.rank <= step.rank }.sumOf { it.unlockGoal }
                val pointsBefore = sortedSteps.filter { it.rank < step.rank }.sumOf { it.unlockGoal }
                val pointsRange = IntRange(pointsBefore, pointsTotal - 1)
                val points = season.victoryAccount
                // A claimed step always shows as UNLOCKED. Otherwise, reaching pointsTotal gives
                // TO_CLAIM whatever the values of isPremium or the subscription.
                val state = when {
                    step.isClaim -> PassState.UNLOCKED
                    points >= pointsTotal -> PassState.TO_CLAIM
                    else -> PassState.DEFAULT
                }
                // TO_CLAIM shows a lock animation instead of a static icon, and the other two
                // states show an icon without animation.
                val icon = when (state) {
                    PassState.DEFAULT -> if (step.isPremium) R.drawable.ic_lock_sp else R.drawable.ic_lock_free
                    PassState.TO_CLAIM -> null
                    PassState.UNLOCKED -> if (step.isPremium) R.drawable.ic_done_sp else R.drawable.ic_done_free
                }
                val animation = when (state) {
                    PassState.UNLOCKED -> null
                    PassState.TO_CLAIM -> if (step.isPremium) R.raw.lock_sp else R.raw.lock_free
                    PassState.DEFAULT -> null
                }
                val rank = RankUi(icon, animation, step.rank.toString())
                // The when is used as an expression without else, so the compiler requires every
                // Reward subtype to be covered.
                val gift = when (val reward = step.gift) {
                    is Reward.LevelReward -> {
                        // For example, amount 5 gives "x5".
                        val title = "x${reward.amount}"
                        val image = when (reward.type) {
                            // Diamonds ignore reward.level.
                            BoostType.DIAMOND -> R.drawable.ic_diamond_big
                            BoostType.BOOST -> when (reward.level) {
                                BonusLevel.Small -> R.drawable.ic_boost_small
                                BonusLevel.Medium -> R.drawable.ic_boost_medium
                                BonusLevel.Large -> R.drawable.ic_boost_big
                            }
                            BoostType.BLOCKER -> when (reward.level) {
                                BonusLevel.Small -> R.drawable.ic_blocker_small
                                BonusLevel.Medium -> R.drawable.ic_blocker_medium
                                BonusLevel.Large -> R.drawable.ic_blocker_big
                            }
                        }
                        GiftUi(title, ImageSource.Icon(image))
                    }
                    is Reward.NamedImage -> GiftUi(reward.name, ImageSource.Url(reward.imageUrl))
                    is Reward.TitledReward -> {
                        val card = when (reward.rarity) {
                            StarLevel.ONE_STAR -> R.drawable.ic_card_one_112
                            StarLevel.TWO_STAR -> R.drawable.ic_card_two_112
                            StarLevel.THREE_STAR -> R.drawable.ic_card_three_112
                            StarLevel.EPIC -> R.drawable.ic_card_epic_112
                        }
                        GiftUi(reward.title, ImageSource.Icon(card))
                    }
                    is Reward.ImageReward -> GiftUi("x${reward.score}", ImageSource.Url(reward.urlImage))
                    is Reward.RarityReward -> {
                        val title = "x${reward.score}"
                        val image = when (reward.rarity) {
                            Rarity.BASIC -> R.drawable.ic_branodor_basic_112
                            Rarity.RARE -> R.drawable.ic_branodor_rare_112
                            Rarity.LIMITED -> R.drawable.ic_branodor_limited_112
                            Rarity.LEGENDARY -> R.drawable.ic_branodor_legendary_112
                        }
                        GiftUi(title, ImageSource.Icon(image))
                    }
                }
                // Only the step whose range holds points is current. With the range 100..299 and
                // 150 points, that is rank 2, and points past the last total mark no step current.
                val isCurrent = points in pointsRange
                val levelProgress = season.nextStepVictoryAccount
                val levelTarget = season.nextStepUnlockGoal
                // Every step gets the same value, because it comes from the season. Target 200 and
                // progress 150 give 50, and progress 250 is clamped to 0. The range needs
                // levelTarget to be 0 or more.
                val remaining = (levelTarget - levelProgress).coerceIn(0..levelTarget)
                StepUi(
                    isPremium = step.isPremium,
                    rank = rank,
                    gift = gift,
                    type = state,
                    progress = ProgressUi(isCurrent, remaining)
                )
            }

            // Focus the first unclaimed step the user can reach, or the current level if none.
            val level = season.userStepRank
            // Subscribed users may focus any unclaimed step up to their rank, and others only
            // non-premium ones. The index refers to the unsorted season.steps order.
            val firstOpenIndex = if (season.userIsSubscribed) {
                season.steps.indexOfFirst { !it.isClaim && it.rank <= level }
            } else {
                season.steps.indexOfFirst { !it.isPremium && !it.isClaim && it.rank <= level }
            }
            // With no match, userStepRank itself is used as the index. For example, at level 3
            // with every reachable step claimed, the focus is 3.
            val focusIndex = if (firstOpenIndex == -1) level else firstOpenIndex

            // The freshly built header is the third SeasonUi argument. The fifth is the previous
            // state's banner, which keeps the timer set by the ticker.
            updateUiState {
                // The banner offers the pass to users without it; the timer stays as the ticker set it.
                SeasonUi(!loading, loading, banner, steps, this.banner.copy(showGetPass = !season.userIsSubscribed), focusIndex)
            }
        }.flowOn(Dispatchers.Default).launchIn(viewModelScope)
    }

    /**
     * Both loops run in the caller's scope and stop when that scope is cancelled.
     */
    override fun onResume(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.Default) {
            lastSeenDay = gamesManager.currentActiveGameIndex
            while (true) {
                val today = gamesManager.currentActiveGameIndex
                // For example, when lastSeenDay is 4 and the index becomes 5, the season is
                // fetched exactly once until the index grows again.
                if (lastSeenDay < today) {
                    lastSeenDay = today
                    // Launched in viewModelScope so the fetch finishes even if the caller's scope
                    // is cancelled mid-request.
                    viewModelScope.launch(Dispatchers.Default) {
                        seasonManager.getCurrentSeason().onFailure { throwable ->
                            reportThrowable(BeldaVexException("Fetch season data failed", throwable))
                        }
                    }
                }
                delay(TimeUnit.MINUTES.toMillis(1))
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            // Runs in its own coroutine so the day loop above is not blocked. The predicate
            // accepts only SeasonPassDeeplink values.
            deepLinkManager.collectMatches { it is SeasonPassDeeplink }
        }
    }

    /**
     * Refetches the season on each resume and reports failures wrapped in BeldaVexException.
     */
    override fun onResume() {
        super.onResume()
        viewModelScope.launch(Dispatchers.Default) {
            seasonManager.fetchSeason().onFailure { throwable ->
                reportThrowable(BeldaVexException("Fetch season data failed", throwable))
            }
        }
    }

    /** Claims the reward of the step at this rank, or says why it can't be claimed yet. */
    fun claimStep(stepIndex: Int) {
        // The claim logic receives this view model and the index and runs with the launched
        // coroutine's scope, on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) { ClaimRewardsCoroutine(this@SeasonViewModel, stepIndex)(this) }
    }

    /** Opens the pass offer. */
    fun getTelsaTo() {
        // Sent as a one-off effect, so the dialog request does not stay in the UI state.
        sendUiEffect(SeasonUiEffect.ShowTelsaToDialog)
    }

    // region Data conversion

    private suspend fun Season.toUiItem(url: String): SeasonHeaderUi {
        // Preload both images before the banner is shown.
        appContext.imageLoader.execute(
            ImageRequest.Builder(appContext)
                .data(url)
                .build()
        )
        // The season banner is loaded as image data in the same way as the avatar URL; execute suspends
        // until each request finishes.
        appContext.imageLoader.execute(
            ImageRequest.Builder(appContext)
                .data(bannerImage)
                .build()
        )

        // The pass's banner (the server's bannerUrl) heads the screen.
        return SeasonHeaderUi(
            bannerImage,
            url,
            userIsSubscribed,
            UserStepUi(userStepRank + 1, nextStepVictoryAccount, nextStepUnlockGoal)
        )
    }

    /**
     * getOrThrow rethrows a failed fetch to the caller. The title switches to the super pass
     * string when isTelsaTo is true.
     */
    internal suspend fun buildRewardMessage(isTelsaTo: Boolean) = run {
        val gifts = giftApiClient.fetchGifts("pass").getOrThrow()
        val title = if (isTelsaTo) {
            appContext.getString(R.string.super_pass_reward)
        } else {
            appContext.getString(R.string.pass_reward)
        }
        RewardsUiMapper.create(title, gifts)
    }

    // endregion
}
