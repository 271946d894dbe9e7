/*
 * Builds a swipeable recap for the current user. On creation it fetches the recap data and the
 * user's avatar bitmap concurrently. It then turns them into an ordered list of slides: an intro,
 * one slide per typed sport, and an end slide for each sport entry with no type. Last, it sets
 * currentIndex to 0. onStart turns every index change into UI state: the matching slide plus a
 * progress bar. The navigation methods only move currentIndex or send effects, and showNext gives
 * way to the share state first.
 */
package com.selmenix.feature.brirefen

import android.content.Context
import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.image.transform.ResizeOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.bitmap.loadBitmap
import app.progress.SelvaTraBarUiState
import recap2.BrireFenFetcher
import app.locale.Country
import app.locale.PlayRegions.countryOf
import app.share2.HighlightEntry
import app.share2.ShareState
import aa.avatarUrl
import app.sport.mapping.Sport
import q0.withSuffix
import formatting.formatKiloTruncated
import ui.launchCollection
import brirefen.ui.BrireFenUiState
import brirefen.ui.ScreenStateCollector
import java.util.Locale

class BrireFenViewModel(
    private val context: Context,
    private val brireFenApiClient: BrireFenFetcher,
    private val userManager: UserSync,
    private val converter: RecapEnvironment
) : ViewModelBase<BrireFenUiState, RecapEffect>(initialUIState = BrireFenUiState()) {

    /**
     * Stays null until the slides are built, so the mapNotNull in onStart makes no UI update while
     * loading or after a failed load.
     */
    internal val currentIndex = MutableStateFlow<Int?>(value = null)
    internal var items: List<RecapItem> = emptyList()
    /**
     * Keys are "Sport_" plus the sport type, each mapped to that type's front Lottie raw resource;
     * only RecapItem.Sport slides get entries.
     */
    val sportLabels: MutableStateFlow<Map<String, LottieCompositionSpec>> = MutableStateFlow(emptyMap())

    /**
     * While null, showNext skips the loading and sheet checks and goes straight to index
     * navigation.
     */
    var recapState: ShareState? = null

    init {
        viewModelScope.launch(context = Dispatchers.Default) {

            // Both requests run at once on Dispatchers.Default, and each is awaited before either
            // result is checked.
            val deferredRecap = async {
                brireFenApiClient.fetchBrireFen().getOrNull()
            }

            val deferredAvatar = async {
                // Resized avatar URL; the "-nobg" variant is used when it can be derived
                val avatarUrl = userManager.getUser().avatarUrl() +
                    arrayListOf(ResizeOperation(533))
                        .joinToString(separator = "-", prefix = "-", transform = ResizeOperation::toUrlSegment)
                // When withSuffix gives null, the plain resized URL is loaded instead.
                loadBitmap(
                    context = context,
                    url = avatarUrl.withSuffix("-nobg.png") ?: avatarUrl,
                )
            }

            val recap = deferredRecap.await()
            val avatar = deferredAvatar.await()

            // On either failure Restart is sent and currentIndex stays null, so no slide is ever
            // shown.
            if (recap == null || avatar == null) {
                sendUiEffect(effect = RecapEffect.Restart)
                return@launch
            }

            // The presentation slide is added first, so index 0 is always the user intro.
            val newItems = mutableListOf<RecapItem>().apply {
                add(
                    element = RecapItem.Presentation(
                        avatar = avatar,
                        name = converter.userManager.getUser().name
                    )
                )
                recap.sports.forEach { recapSport ->
                    val totalBets = recapSport.betsWon + recapSport.betsLoss
                    val type = recapSport.type
                    // Entries without a sport type become RecapItem.End slides, which carry the
                    // user's name and avatar instead of a sport label.
                    val item: RecapItem = if (type != null) {

                        val name: String = converter.context.getString(
                            when (type) {
                                Sport.Baseball -> R.string.common_sport_baseball
                                Sport.FormulaOne -> R.string.common_sport_motorsport
                                Sport.Basketball -> R.string.common_sport_basketball
                                // Football and Soccer choose US-specific labels when the user's
                                // country is the US; any other unlisted type falls back to the
                                // football label.
                                Sport.Football ->
                                    if (countryOf(converter.userManager.getUser()) == Country.US) R.string.common_sport_football_us
                                    else R.string.common_sport_football
                                Sport.Handball -> R.string.common_sport_handball
                                Sport.Hockey -> R.string.common_sport_hockey
                                Sport.Mma -> R.string.common_sport_mma
                                Sport.Rugby -> R.string.common_sport_rugby
                                Sport.Soccer ->
                                    if (countryOf(converter.userManager.getUser()) == Country.US) R.string.common_sport_soccer_us
                                    else R.string.common_sport_soccer
                                Sport.Tennis -> R.string.common_sport_tennis
                                Sport.Cycling -> R.string.common_sport_cycling
                                Sport.Volleyball -> R.string.common_sport_volleyball
                                Sport.Esport -> R.string.common_sport_esport
                                Sport.Lacrosse -> R.string.common_sport_lacrosse
                                else -> R.string.common_sport_football
                            }
                        ).uppercase(Locale.ROOT)

                        val maxGain = formatKiloTruncated(number = recapSport.biggestCoinsVictory)
                        val bets = formatKiloTruncated(number = totalBets)

                        // The ratio is truncated, not rounded: 2 won of 3 gives 0.666…, which
                        // becomes 66 and then "66%". With no bets, 0/0 is NaN, the check throws,
                        // and the text becomes "-".
                        val winRate: String = runCatching {
                            "${recapSport.betsWon.toFloat().div(other = totalBets).also { check(it.isFinite()) }.times(other = 100).toInt()}%"
                        }.getOrDefault(defaultValue = "-")

                        RecapItem.Sport(
                            type = type,
                            name = name,
                            biggestWinCoins = maxGain,
                            gamesPlayerCount = bets,
                            winRate = winRate
                        )
                    } else {

                        val maxGain = formatKiloTruncated(recapSport.biggestCoinsVictory)
                        val bets = formatKiloTruncated(totalBets)

                        val winRate: String = runCatching {
                            "${recapSport.betsWon.toFloat().div(totalBets).also { check(it.isFinite()) }.times(100).toInt()}%"
                        }.getOrDefault("-")

                        RecapItem.End(
                            name = converter.userManager.getUser().name,
                            biggestWinCoins = maxGain,
                            gamesPlayerCount = bets,
                            winRate = winRate,
                            avatar = avatar,
                            avatarUrl = converter.userManager.getUser().avatarUrl()
                        )
                    }

                    add(element = item)
                }
            }

            // Built before items and currentIndex are set, so the animations for every sport slide
            // are known by the time the first slide appears.
            sportLabels.value = newItems.filterIsInstance<RecapItem.Sport>().associate { item: RecapItem.Sport ->
                "Sport_${item.type}" to LottieCompositionSpec.RawRes(resId = item.type.getFrontLottieRes())
            }

            // Items must be assigned before the index is set, because the onStart collector reads
            // items when it sees the new index.
            items = newItems
            currentIndex.value = 0
        }
    }

    /**
     * A share in progress blocks advancing, and an open sheet is closed instead of advancing. At
     * the last index this sends Back; for example, with 5 slides, index 4 sends Back while index 3
     * moves to 4.
     */
    fun showNext() {
        recapState?.run {
            if (isLoadingState.value) return

            if (isSheetVisibleState.value) {
                isSheetVisibleState.value = false
                return
            }
        }

        currentIndex.value?.run index@{
            if (this@index >= items.size - 1) {
                sendUiEffect(effect = RecapEffect.Back)
            } else {
                currentIndex.value = this@index.plus(other = 1)
            }
        }
    }

    fun onRun(shareState: ShareState) = ScreenStateCollector(this, shareState).collect(viewModelScope)

    fun onNext() = showNext()

    fun onTimerEnd() = showNext()

    /**
     * Does nothing at index 0 or while the index is still null.
     */
    fun onPrevious() {
        currentIndex.value?.takeIf { it > 0 }?.let { currentIndex.value = it - 1 }
    }

    fun onFinishClick() {
        sendUiEffect(RecapEffect.Close)
    }

    /**
     * The lambda object is built and invoked at once with this view model and the chosen
     * highlight.
     */
    fun onShareClick(shareType: HighlightEntry) = SendTakeScreenShotLambda(this, shareType)()

    /**
     * Drops the share state reference before the base class cleanup runs.
     */
    override fun onCleared() {
        recapState = null
        super.onCleared()
    }

    /**
     * Each index gives one UI update. The current slide comes from getOrNull, so an out-of-range
     * index gives a null screen. The progress bar gets the index, the slide count and a fixed
     * 10-second duration per slide.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        currentIndex.mapNotNull { it }
            .onEach { index: Int ->
                updateUiState {
                    copy(
                        currentScreen = items.getOrNull(index = index),
                        selvaTraBarUiState = SelvaTraBarUiState(
                            index = index,
                            totalProgressCount = items.size,
                            durationInMillis = 10000
                        )
                    )
                }
            }
            .launchCollection(owner = coroutineScope, context = Dispatchers.Default)
    }
}
