/*
 * Builds the games header state: currency, avatar, league progress, pass progress and two rows of
 * pins, kept current from several repositories. The init block chains cold flows. A one-second
 * ticker, the coins cache and the loading flag make selmeNixStatus. That status, shop packs,
 * unlocked purchases, highlights, a stored date and the tutorial variant make the left and right
 * pin lists. These join user, season, friend request and club data in a final combine that copies
 * everything into the UI state. A coins pin click sets the shared loading flag and sends
 * ShowCoinsAd, after which showCoinsAd starts the ad flow.
 */
package com.selmenix.games.ui.league

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import account.sync.SelmeNixAdsRepository
import account.sync.UserSync as UserManager
import androidx.lifecycle.viewModelScope
import app.ads.AdsRepository
import app.billing.PurchaseController
import app.util.finiteOrZero
import app.data.PreferencesStore
import app.game.ExperimentFlag as TutorialExperiment
import app.lastseen.GameStateRepository
import app.modal.BottomSheetController
import app.brateno.ContextHolder
import app.brateno.ForwardingFlow
import app.season.Season
import app.season.ui.UserStepUi
import app.beldavex.BeldaVexRepository
import app.shopitem.ShopItem
import app.ui.spanned.orZero
import app.ui4.launchIn
import app.ui4.appendIf as plusIf
import app.frames.toAvatarFrame
import club.ClubSubscriptionManager
import coins.CoinsInfo
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.util.orFalse
import competition.hasSubscription
import competition.totalXp
import friends2.FriendRequestNotifier
import games.header.AdsFlowStarter
import games.header.LeagueProgressInfoUiState
import games.header.GamesHeaderEvent as UiEffect
import games.header.ValueComparator
import games.header.toHeaderItem
import highlights2.HighlightsHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import pass.ui.PassHeaderComponentUiState
import ui.models.GamesLeaguesHeaderUi
import ui.models.PinState
import ui.models.PinState.Status2

/**
 * Collaborators are only read while the init block builds its flows; just the two ads repositories
 * and the bottom sheet controller are kept as properties.
 */
class GamesHeaderViewModel(
    appContext: Context,
    userManager: UserManager,
    seasonManager: BeldaVexRepository,
    highlightsManager: GameStateRepository,
    dataStoreManager: PreferencesStore,
    boxesManager: PurchaseController,
    seenFriendReceiveRequestManager: FriendRequestNotifier,
    val selmeNixAdsRepository: SelmeNixAdsRepository,
    selmeNixConverter: ContextHolder,
    val adsService : AdsRepository,
    private val bottomSheetController: BottomSheetController,
    tutorialABTest: TutorialExperiment,
    clubManager: ClubSubscriptionManager,
) : ViewModelBase<GamesLeaguesHeaderUi, UiEffect>(GamesLeaguesHeaderUi()) {


    private val _loading = MutableStateFlow(false)

    /** True while a coins ad is loading; AdsFlowStarter clears it once the ad completes. */
    val loading: MutableStateFlow<Boolean> get() = _loading

    /**
     * Starts as null, then reads Loading until the coins cache emits, because the cache flow is
     * prefixed with a null value; WhileSubscribed runs the upstream only while something collects
     * it.
     */
    val selmeNixStatus: StateFlow<Status2?>

    init {
        // The ticker is cold, so each of its two collectors below runs its own one-second timer;
        // it drives both the countdown text and the time-dependent pin labels.
        val ticker = PeriodicTicker.create()
        val headerFlow = PinBitmapFlow(highlightsManager.gamesFlow, appContext)
        // The packs flow emits nothing for a null box list; onStart below seeds an empty list so
        // the pins combine need not wait for the shop.
        val packsFlow = PinFilterFlow(boxesManager.boxesFlow)

        // combine waits for one value from every source, then re-runs the mapper whenever any of
        // them changes, so the ticker redraws the countdown each second and flips it to Available
        // once the claim time passes.
        selmeNixStatus = combine(
            ForwardingFlow(selmeNixAdsRepository.cacheFlow).onStart<CoinsInfo?> { emit(null) },
            _loading,
            ticker
        ) { info, loading, _ ->
            CountdownLabelMapper(selmeNixConverter).map(info, loading)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

        // PinListCombiner.map reads this array by index, so any change of order here must be
        // matched there; index 0, the ticker, is never read and only forces a re-evaluation each
        // second.
        val pinsFlow = CombinedPinsFlow(
            arrayOf<Flow<Any?>>(
                ticker,
                packsFlow.onStart { emit(emptyList()) },
                dataStoreManager.cardPacksFlow,
                headerFlow,
                selmeNixStatus,
                dataStoreManager.dateTimeFlow,
                tutorialABTest.flow
            ),
            appContext
        )

        // Friend requests are seeded with an empty list so the header can fill before that source
        // answers; the user, season, pins and club sources must each emit once before any state is
        // produced.
        combine(
            userManager.userFlow,
            seasonManager.seasons,
            pinsFlow,
            seenFriendReceiveRequestManager.observeRequests().onStart { emit(emptyList()) },
            clubManager.membershipFlow
        ) { user, season, pins, friendRequests, isClubMember ->
            val progress = runCatching {
                // Example: the division starts at 100 points, the next one is at 300, and xp is
                // 200. That gives (200 - 100) / (300 - 100) = 0.5. Equal bounds give 0/0 = NaN,
                // which finiteOrZero turns into 0. With no next division the bar is full, and any
                // exception falls back to 0.
                val currentDivisionPoints = user.periodCompetitionLeague?.division?.defaultNbPlayerPoint.orZero()
                val nextPoints = user.periodCompetitionLeague?.nextDivisionPoints
                val xp = user.totalXp()
                val ratio = if (nextPoints != null) {
                    ((xp - currentDivisionPoints).toFloat() / (nextPoints - currentDivisionPoints)).finiteOrZero()
                } else {
                    1F
                }
                ratio.coerceIn(0F, 1F)
            }.getOrNull() ?: 0F
            updateUiState {
                val state = this
                val league = user.periodCompetitionLeague
                // The division icon falls back to an empty string and the next icon to the next
                // league's icon; the pass step shown is one above userStepRank, and diamonds are
                // clickable only for users outside the club.
                state.copy(
                    isLoading = false,
                    diamonds = user.diamonds,
                    isDiamondsClickable = !isClubMember,
                    avatar = user.avatar2d,
                    avatarFrame = user.avatarFrameType.toAvatarFrame(
                        user.telsaTo,
                        user.hasSubscription(),
                    ),
                    pendingFriendRequest = friendRequests.isNotEmpty(),
                    banner = league?.league?.banner,
                    leagueInfo = LeagueProgressInfoUiState(
                        currentDivisionIcon = league?.division?.icon?.medium ?: "",
                        nextDivisionIcon = league?.nextDivisionIcon?.small ?: league?.nextLeagueIcons?.small,
                        progress = progress,
                        leaguePoints = user.totalXp(),
                        nextDivisionLeaguePoints = league?.nextDivisionPoints,
                        displayBadge = league?.hasRewardsToClaim.orFalse()
                    ),
                    passInfo = PassHeaderComponentUiState(
                        false,
                        user.telsaTo,
                        UserStepUi(season.userStepRank + 1, season.nextStepVictoryAccount, season.nextStepUnlockGoal),
                        hasClaimableStep(season)
                    ),
                    leftPins = pins.first,
                    rightPins = pins.second
                )
            }
        }.launchIn(viewModelScope, Dispatchers.Default)
    }

    /** The coins pin: a claimable, idle pin starts the coins ad through the header's ShowCoinsAd event. */
    fun onEldeTixClick() {
        // Loading, Timer and null statuses are ignored. Setting _loading feeds back through the
        // mapper as isLoading = true, so later clicks are dropped until the flag is cleared.
        val status = selmeNixStatus.value
        if (status is Status2.Available && !status.isLoading) {
            _loading.value = true
            sendUiEffect(UiEffect.ShowCoinsAd)
        }
    }

    /** Loads the coins ad from the header's activity; the claim follows when it completes. */
    fun showCoinsAd(activity: Activity) {
        AdsFlowStarter(this, activity).start()
    }

    // A step is claimable when it is not yet claimed and the season points cover every step up to it.
    private fun hasClaimableStep(season: Season): Boolean {
        // Example: steps of rank 1, 2 and 3 with goals 100, 50 and 200 need 100, 150 and 350
        // points in turn; with 160 points and step 1 claimed, step 2 makes the result true. The
        // sums run over the unsorted list, so sorting only sets the order in which any checks the
        // steps.
        val steps = season.steps
        val sortedSteps = steps.sortedWith(ValueComparator())
        val points = season.victoryAccount
        return if (season.userIsSubscribed) {
            sortedSteps.any { step ->
                val requiredPoints = steps.filter { it.rank <= step.rank }.sumOf { it.unlockGoal }
                !step.isClaim && points >= requiredPoints
            }
        } else {
            // Non-subscribers skip premium steps as candidates, though the goals of premium steps
            // still count toward the sums of later steps.
            sortedSteps.any { step ->
                val requiredPoints = steps.filter { it.rank <= step.rank }.sumOf { it.unlockGoal }
                !step.isPremium && !step.isClaim && points >= requiredPoints
            }
        }
    }

    /**
     * Turns each pair of pin lists into a header that is visible whenever either list is
     * non-empty. Example: 0 left and 2 right pins give a visible header with no icon, since a
     * count of 0 falls to the else branch; 12 left pins use the ten-or-more image.
     */
    private class PinBitmapFlow(
        private val pinStateFlow: Flow<Pair<List<*>, List<*>>>,
        private val appContext: Context
    ): Flow<HighlightsHeader> {
        override suspend fun collect(collector: FlowCollector<HighlightsHeader>) {
            pinStateFlow.collect { (leftPins, rightPins) ->
                val leftCount = leftPins.size
                val totalCount = rightPins.size + leftCount
                // The background image depends on the number of left pins only.
                val backgroundRes = when (leftCount) {
                    1 -> R.drawable.background_pin_active_count_one
                    2 -> R.drawable.background_pin_active_count_two
                    3 -> R.drawable.background_pin_active_count_three
                    4 -> R.drawable.background_pin_active_count_four
                    5 -> R.drawable.background_pin_active_count_five
                    6 -> R.drawable.background_pin_active_count_six
                    7 -> R.drawable.background_pin_active_count_seven
                    8 -> R.drawable.background_pin_active_count_eight
                    9 -> R.drawable.background_pin_active_count_nine
                    in 10..Int.MAX_VALUE -> {
                        R.drawable.background_pin_active_count_more_than_ten
                    }
                    else -> {
                        null
                    }
                }
                // Every emission decodes the resource and scales it to 64 by 72 pixels without
                // filtering; with no resource both steps are skipped and the icon stays null.
                val bitmap = backgroundRes?.let { BitmapFactory.decodeResource(appContext.resources, it) }
                val scaledBitmap = bitmap?.let { Bitmap.createScaledBitmap(it, 64, 72, false) }
                collector.emit(
                    if (totalCount > 0) HighlightsHeader(
                        isVisible = true,
                        icon = scaledBitmap
                    ) else HighlightsHeader()
                )
            }
        }
    }

    /**
     * Keeps only pack items that carry a pin; a null list emits nothing, while an empty one emits
     * an empty list.
     */
    private class PinFilterFlow(
        private val boxesFlow: Flow<List<*>?>
    ): Flow<List<ShopItem.Pack>> {
        override suspend fun collect(collector: FlowCollector<List<ShopItem.Pack>>) {
            boxesFlow.collect { items ->
                val packs = items?.filterIsInstance<ShopItem.Pack>()?.filter { it.pin != null }
                if (packs != null) {
                    collector.emit(packs)
                }
            }
        }

    }

    private class CombinedPinsFlow(
        private val flows: Array<Flow<Any?>>,
        private val appContext: Context
    ): Flow<Pair<List<PinState>, List<PinState.Bundle>>> {
        override suspend fun collect(
            collector: FlowCollector<Pair<List<PinState>, List<PinState.Bundle>>>
        ) {
            // A new PinListCombiner is made for each combined emission, and nothing is emitted
            // until every source has produced a value.
            combine(*flows) { args -> PinListCombiner(appContext).map(args) }.collect(collector)
        }

        private class PinListCombiner(
            private val appContext: Context
        ) {
            /**
             * Example: with a visible highlight and four left packs, the left row holds the
             * highlight and the first two packs; the status and the tutorial pin may follow, so
             * the left row has at most five pins, while the right row keeps at most three.
             */
            @Suppress("UNCHECKED_CAST")
            fun map(args: Array<Any?>): Pair<List<PinState>, List<PinState.Bundle>> {
                val tutorialExpVariant = args[6] as TutorialExperiment.Variant
                val dateTime = args[5] as LocalDate
                val currentStatus = args[4] as Status2?
                val highlightsHeader = args[3] as HighlightsHeader
                val unlockedPurchasesIds = args[2] as Set<String>
                val packs = args[1] as List<ShopItem.Pack>

                // Packs whose pin is null or not marked left go to the right row.
                val (leftPacks, rightPacks) = packs.partition { it.pin?.isAtLeft == true }

                val now = h90.h_2(LocalDateTime.now())
                // The lowercased first character of the day string is handed to toHeaderItem
                // together with the time read above.
                val threeDaysLabel = appContext.getString(R.string.common_day).first().lowercase()

                // Packs that toHeaderItem maps to null drop out before slots are taken, so they
                // use no slot.
                val leftList = leftPacks.sortedWith(RankComparator)
                    .mapNotNull { pack ->
                        pack.toHeaderItem(unlockedPurchasesIds, now, threeDaysLabel)
                    }

                // An active highlight takes the first left slot.
                val leftWithHighlights: List<PinState> = if (highlightsHeader.isVisible) {
                    listOf<PinState>(PinState.Highlights(highlightsHeader.icon)) + leftList.take(2)
                } else {
                    leftList.take(3)
                }

                // The comparison is strict: a stored date exactly seven days back does not show
                // the tutorial, and the variant must also be Show.
                val showTutorial = dateTime.isBefore(now.a.minusDays(7L))
                // A null status adds no pin; otherwise the coins status sits after the pack and
                // highlight pins.
                val statusList: List<PinState>? = if (currentStatus != null) listOf(currentStatus) else null
                val leftPins = leftWithHighlights + (statusList ?: emptyList()).plusIf(
                    showTutorial && tutorialExpVariant == TutorialExperiment.Variant.Show,
                    PinState.Tutorial
                )

                val rightList = rightPacks.sortedWith(PinComparator)
                    .mapNotNull { pack ->
                        pack.toHeaderItem(unlockedPurchasesIds, now, threeDaysLabel)
                    }
                    .take(3)

                return Pair(leftPins, rightList)
            }
        }
    }

    /**
     * Maps the coins cache and the loading flag to the pin status: Loading without data, Available
     * when no claim time is set or it has passed, otherwise a Timer with the time left.
     */
    private class CountdownLabelMapper(
        private val contextHolder: ContextHolder,
    ) {

        fun map(
            coins: CoinsInfo?,
            isLoading: Boolean,
        ): Status2{
            if (coins == null){
                return Status2.Loading
            }
            // With no next claim time the coins can always be claimed, and the loading flag is
            // passed through.
            val nextClaim = coins.nextClaim ?: return Status2.Available(
                coins.coins, isLoading
            )
            // The comparison is strict, so a claim time equal to the current one is not yet
            // claimable and falls through to the timer.
            val isClaimable = h90.h_2(LocalDateTime.now()) > nextClaim
            if (isClaimable) return Status2.Available(
                coins.coins, isLoading
            )
            val context = contextHolder.appContext
            val now = LocalDateTime.now()
            // until truncates, so the hours are whole and the minutes are counted from now plus
            // those hours. Example: now 10:00 and next claim 12:35 give 2 and 35. They are
            // formatted as two-digit hours, the first letter of the hour string, two-digit minutes
            // and the first three letters of the minute string.
            val hours = now.until(nextClaim, ChronoUnit.HOURS)
            val minutes = now.plusHours(hours).until(nextClaim, ChronoUnit.MINUTES)

            val minuteString = context.getString(R.string.common_minute).take(3).lowercase()
            val hourString = context.getString(R.string.common_hour).first().lowercase()
            val formatted = "%02d$hourString%02d$minuteString"
            return Status2.Timer(
                String.format(formatted, hours, minutes)
            )
        }
    }

    // Emits immediately, then once per second.
    private object PeriodicTicker {
        fun create(): Flow<Unit> = flow {
            emit(Unit)
            // The loop ends only when the collector is cancelled, since delay is a cancellable
            // suspension point.
            while (true) {
                delay(1000)
                emit(Unit)
            }
        }
    }

    /**
     * compareValues treats null as smallest, so packs with no pin order sort before any pack with
     * a set order.
     */
    private object PinComparator : Comparator<ShopItem.Pack> {
        override fun compare(first: ShopItem.Pack, second: ShopItem.Pack): Int {
            return compareValues(first.pin?.order, second.pin?.order)
        }
    }

    /**
     * Orders the left packs by pin order in the same way; sortedWith is stable, so packs with
     * equal orders keep their list order.
     */
    private object RankComparator : Comparator<ShopItem.Pack> {
        override fun compare(first: ShopItem.Pack, second: ShopItem.Pack): Int {
            return compareValues(first.pin?.order, second.pin?.order)
        }
    }
}
