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
import flows.launchOn
import games.GamesRepository
import gift.leaderboard.GiftApiClient
import images.ImagePaths
import app.image.transform.ResizeOperation
import app.logging.Analytics
import app.logging.reportThrowable
import app.season.Reward
import app.season.Season
import app.season.ui.BannerUi
import app.season.ui.GiftUi
import app.season.ui.ImageSource
import app.season.ui.PassState
import app.season.ui.ProgressUi
import app.season.ui.RankUi
import app.season.ui.SeasonUi
import app.season.ui.StepUi
import passui.TelsaToUi
import app.season.ui.TimerUi
import app.season.ui.UserStepUi
import app.rewards7.RewardsUiMapper
import deeplink.PassDeeplinkResponse as SeasonPassDeeplink
import app.beldavex.BeldaVexRepository
import strings.withFileSuffix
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * ViewModel that manages the Pass screen UI state.
 * Coordinates season progression, timer updates, user profile data, and gift rewards.
 */
class SeasonViewModel(
    private val appContext: Context,
    private val seasonManager: BeldaVexRepository,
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

    private var lastSeenDay = 0

    private val isLoading = MutableStateFlow(false)

    // Ticks once per second until the season ends, then emits null and refreshes the season.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val seasonState: Flow<TimerUi?> = seasonManager.seasonFlow.flatMapLatest { season ->
        flow<TimerUi?> {
            isLoading.value = true
            // The loop ends only when the else branch clears isLoading; a new season from
            // seasonFlow restarts it and sets isLoading to true again.
            while (isLoading.value) {
                val now = h90.h_2.K()
                if (season.endDate.E(now)) {
                    val endDate = season.endDate
                    // Integer division truncates, so any value from 0 to 10,799 gives 0 to 2 and
                    // selects the urgent icon.
                    val hoursLeft = h90.e_2.e(now, endDate).a / 3600L
                    val isTelsaTo = season.isTelsaTo
                    val icon = if (hoursLeft < 3L) {
                        if (isTelsaTo) R.drawable.ic_timer_urgent_medium else R.drawable.ic_timer_urgent_small
                    } else {
                        if (isTelsaTo) R.drawable.ic_timer_medium else R.drawable.ic_timer_small
                    }
                    val textSize = (if (isTelsaTo) 15 else 13).sp
                    val text = TimeSpanFormatter.format(appContext, h90.h_2.K(), endDate)
                    emit(TimerUi(icon, textSize, text, !isTelsaTo))
                } else {
                    emit(null)
                    isLoading.value = false
                    // Launched in viewModelScope so the fetch outlives this flow block, which
                    // flatMapLatest cancels as soon as seasonFlow emits again.
                    viewModelScope.launch(Dispatchers.Default) {
                        seasonManager.fetchSeason()
                    }
                }
                // The delay also runs after the end branch, so the loop checks isLoading again one
                // second later and then stops.
                delay(1000L)
            }
        }
    }

    init {
        // Tracked once per ViewModel instance, when it is constructed.
        Analytics.trackEvent(OpenPassEvent(seasonManager.getSeasonTitle()))
        viewModelScope.launch(Dispatchers.Default) {
            seasonState.collect { timer ->
                updateUiState { it.copy(timer = timer) }
            }
        }
        // Any change in avatar, season or isLoading rebuilds the whole SeasonUi.
        combine(
            userManager.user.map { it.avatarPath ?: "" },
            seasonManager.seasonFlow,
            isLoading
        ) { avatarPath, season, loading ->
            // Resized user image without background, shown in the banner.
            val imagePath = ImagePaths.build(path = avatarPath, ResizeOperation(256))
            // Falls back to the plain resized path when withFileSuffix returns null.
            val bannerUrl = imagePath.withFileSuffix("-nobg.png") ?: imagePath
            val banner = season.toUiItem(bannerUrl)

            val sortedSteps = season.steps.sortedBy { it.level }
            val steps = sortedSteps.map { step ->
                val pointsTotal = sortedSteps.filter { it.level <= step.level }.sumOf { it.points }
                val pointsBefore = sortedSteps.filter { it.level < step.level }.sumOf { it.points }
                val pointsRange = IntRange(pointsBefore, pointsTotal - 1)
                val points = season.points
                val state = when {
                    // A claimed step stays UNLOCKED whatever the points; otherwise it is TO_CLAIM
                    // once season.points reaches the cumulative total, e.g. 250 for level 2 above.
                    step.isClaimed -> PassState.UNLOCKED
                    points >= pointsTotal -> PassState.TO_CLAIM
                    else -> PassState.DEFAULT
                }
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
                val rank = RankUi(icon, animation, step.level.toString())
                val gift = when (val reward = step.reward) {
                    is Reward.Item -> {
                        val title = "x${reward.amount}"
                        // Item types in enum order: diamond, boost, blocker, coins.
                        val image = when (reward.type.ordinal) {
                            0 -> R.drawable.ic_diamond_112_pass
                            1 -> when (reward.size.ordinal) {
                                0 -> R.drawable.ic_boost_small_112_pass
                                1 -> R.drawable.ic_boost_medium_112_pass
                                2 -> R.drawable.ic_boost_big_112_pass
                                else -> throw NoWhenBranchMatchedException()
                            }
                            2 -> when (reward.size.ordinal) {
                                0 -> R.drawable.ic_blocker_small_112
                                1 -> R.drawable.ic_blocker_medium_112
                                2 -> R.drawable.ic_blocker_large_112
                                else -> throw NoWhenBranchMatchedException()
                            }
                            3 -> R.drawable.ic_coins_112_pass
                            else -> throw NoWhenBranchMatchedException()
                        }
                        GiftUi(title, ImageSource.Resource(image))
                    }
                    is Reward.Custom -> GiftUi(reward.title, ImageSource.Url(reward.imageUrl))
                    is Reward.Card -> {
                        val imageUrl = reward.imageUrl
                        // A reward image URL takes precedence over the bundled rarity artwork.
                        val image: ImageSource = if (imageUrl != null) {
                            ImageSource.Url(imageUrl)
                        } else {
                            val card = when (reward.rarity.ordinal) {
                                0 -> R.drawable.ic_card_one_112_pass
                                1 -> R.drawable.ic_card_two_112_pass
                                2 -> R.drawable.ic_card_three_112_pass
                                3 -> R.drawable.ic_card_epic_112_pass
                                else -> throw NoWhenBranchMatchedException()
                            }
                            ImageSource.Resource(card)
                        }
                        GiftUi(reward.title, image)
                    }
                    is Reward.Pack -> GiftUi("x${reward.amount}", ImageSource.Url(reward.imageUrl))
                    is Reward.Branodor -> {
                        val title = "x${reward.amount}"
                        val image = when (reward.variant.ordinal) {
                            0 -> R.drawable.ic_branodor_one_112_pass
                            1 -> R.drawable.ic_branodor_two_112_pass
                            2 -> R.drawable.ic_branodor_three_112_pass
                            3 -> R.drawable.ic_branodor_four_112_pass
                            else -> throw NoWhenBranchMatchedException()
                        }
                        GiftUi(title, ImageSource.Resource(image))
                    }
                }
                val isCurrent = points in pointsRange
                val levelProgress = season.levelProgress
                val levelTarget = season.levelTarget
                // Clamped, e.g. target 500 with progress 120 gives 380 and progress 620 gives 0;
                // levelTarget must not be negative or the range is empty and coerceIn throws.
                val remaining = (levelTarget - levelProgress).coerceIn(0..levelTarget)
                StepUi(
                    isPremium = step.isPremium,
                    rank = rank,
                    gift = gift,
                    state = state,
                    userStep = UserStepUi(isCurrent, remaining)
                )
            }

            // Focus the first unclaimed step the user can reach, or the current level if none.
            val level = season.level
            // Without the super pass, premium steps are never focused.
            val firstOpenIndex = if (season.isTelsaTo) {
                season.steps.indexOfFirst { !it.isClaimed && it.level <= level }
            } else {
                season.steps.indexOfFirst { !it.isPremium && !it.isClaimed && it.level <= level }
            }
            // With no open step, season.level is used directly as the list index.
            val focusIndex = if (firstOpenIndex == -1) level else firstOpenIndex

            updateUiState {
                // TelsaToUi receives the negation of isTelsaTo.
                SeasonUi(!loading, loading, banner, steps, TelsaToUi(!season.isTelsaTo), focusIndex)
            }
        }.launchOn(viewModelScope, Dispatchers.Default)
    }

    override fun onResume(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.Default) {
            // Seeded with the current value so the first pass does not refetch; only an increase
            // triggers a fetch.
            lastSeenDay = gamesManager.currentActiveGameIndex
            while (true) {
                val today = gamesManager.currentActiveGameIndex
                if (lastSeenDay < today) {
                    lastSeenDay = today
                    // Launched in viewModelScope so the fetch is not cancelled with the resumed
                    // scope.
                    viewModelScope.launch(Dispatchers.Default) {
                        seasonManager.getCurrentSeason().onFailure { throwable ->
                            reportThrowable(BeldaVexException("Fetch season data failed", throwable))
                        }
                    }
                }
                // Polls once a minute until coroutineScope is cancelled.
                delay(TimeUnit.MINUTES.toMillis(1))
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            deepLinkManager.collectMatches { it is SeasonPassDeeplink }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelScope.launch(Dispatchers.Default) {
            seasonManager.fetchSeason().onFailure { throwable ->
                reportThrowable(BeldaVexException("Fetch season data failed", throwable))
            }
        }
    }

    // region Data conversion

    private suspend fun Season.toUiItem(url: String): BannerUi {
        // Preload both images before the banner is shown.
        appContext.imageLoader.execute(
            ImageRequest.Builder(appContext)
                .data(url)
                .build()
        )
        // externalId is loaded as image data in the same way as the banner URL; execute suspends
        // until each request finishes.
        appContext.imageLoader.execute(
            ImageRequest.Builder(appContext)
                .data(externalId)
                .build()
        )

        return BannerUi(
            externalId,
            url,
            isTelsaTo,
            ProgressUi(level + 1, levelProgress, levelTarget)
        )
    }

    private suspend fun buildRewardMessage(isTelsaTo: Boolean) = run {
        // getOrThrow rethrows a failed fetch to the caller.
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
