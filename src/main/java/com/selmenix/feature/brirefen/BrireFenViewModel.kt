package com.selmenix.feature.brirefen

import android.content.Context
import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.image.transform.ImageOperation
import app.image.transform.ResizeOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.loadBitmap
import app.progress.SelvaTraBarUiState
import recap2.BrireFenFetcher
import app.locale.Country
import region.countryOf
import app.share2.ShareState
import sport.SportType
import strings.withSuffix
import formatting.formatKiloTruncated
import ui.launchCollection
import brirefen.ui.BrireFenUiState
import java.util.Locale

/**
 * Builds the yearly recap slides: a presentation slide, then one slide per sport entry, and moves
 * through them one at a time.
 */
class BrireFenViewModel(
    private val context: Context,
    private val brireFenApiClient: BrireFenFetcher,
    private val userManager: UserSync,
    private val converter: RecapEnvironment
) : ViewModelBase<BrireFenUiState, RecapEffect>(initialState = BrireFenUiState()) {

    /**
     * Stays null until the slides are built, so the collector in onStart draws nothing before
     * then.
     */
    private val currentIndex = MutableStateFlow<Int?>(value = null)
    private var items: List<RecapItem> = emptyList()
    val sportLabels: MutableStateFlow<Map<String, LottieCompositionSpec>> = MutableStateFlow(emptyMap())

    var recapState: ShareState? = null

    init {
        viewModelScope.launch(context = Dispatchers.Default) {

            val deferredRecap = async {
                brireFenApiClient.fetchBrireFen().getOrNull()
            }

            val deferredAvatar = async {
                // Resized avatar URL; the "-nobg" variant is used when it can be derived
                val avatarUrl = userManager.user.avatarUrl.orEmpty() +
                    arrayListOf(ResizeOperation(533))
                        .joinToString(separator = "-", prefix = "-", transform = ImageOperation.UrlFragmentMapper)
                loadBitmap(
                    context = context,
                    imageUrl = avatarUrl.withSuffix("-nobg.png") ?: avatarUrl,
                    prefetch = true
                )
            }

            // Both requests run in parallel; awaiting them together means neither failure is
            // missed.
            val recap = deferredRecap.await()
            val avatar = deferredAvatar.await()

            // Without the recap or the avatar no slide is built: the index stays null and the
            // screen is asked to restart.
            if (recap == null || avatar == null) {
                sendUiEffect(value = RecapEffect.Restart)
                return@launch
            }

            val newItems = mutableListOf<RecapItem>().apply {
                add(
                    element = RecapItem.PresentationRecap(
                        avatarFile = avatar,
                        nickName = converter.userManager.user.name
                    )
                )
                // A sport with a type becomes a SportRecap; one with a null type becomes an
                // EndRecap that carries the user's avatar and name.
                recap.sports.forEach { recapSport ->
                    val totalBets = recapSport.betsWon + recapSport.betsLoss
                    val type = recapSport.type
                    val item: RecapItem = if (type != null) {

                        // Uppercased with Locale.ROOT so the label does not change with the device
                        // language.
                        val name: String = converter.context.getString(
                            when (type) {
                                SportType.BASEBALL -> R.string.common_sport_baseball
                                SportType.MOTORSPORT -> R.string.common_sport_motorsport
                                SportType.BASKETBALL -> R.string.common_sport_basketball
                                // US users get separate labels for football and soccer.
                                SportType.FOOTBALL ->
                                    if (countryOf(converter.userManager.user) == Country.US) R.string.common_sport_football_us
                                    else R.string.common_sport_football
                                SportType.HANDBALL -> R.string.common_sport_handball
                                SportType.HOCKEY -> R.string.common_sport_hockey
                                SportType.MMA -> R.string.common_sport_mma
                                SportType.RUGBY -> R.string.common_sport_rugby
                                SportType.SOCCER ->
                                    if (countryOf(converter.userManager.user) == Country.US) R.string.common_sport_soccer_us
                                    else R.string.common_sport_soccer
                                SportType.TENNIS -> R.string.common_sport_tennis
                                SportType.CYCLING -> R.string.common_sport_cycling
                                SportType.VOLLEYBALL -> R.string.common_sport_volleyball
                                SportType.ESPORT -> R.string.common_sport_esport
                                SportType.LACROSSE -> R.string.common_sport_lacrosse
                                else -> R.string.common_sport_football
                            }
                        ).uppercase(Locale.ROOT)

                        val maxGain = formatKiloTruncated(number = recapSport.biggestCoinsVictory)
                        val bets = formatKiloTruncated(number = totalBets)

                        // Truncated percentage: 3 won and 1 lost gives 0.75 × 100 = "75%", and 2
                        // of 3 gives "66%". Falls back to "-" if this throws.
                        val winRate: String = runCatching {
                            "${recapSport.betsWon.toFloat().div(other = totalBets).times(other = 100).toInt()}%"
                        }.getOrDefault(defaultValue = "-")

                        RecapItem.SportRecap(
                            sportType = type,
                            name = name,
                            maxGain = maxGain,
                            bets = bets,
                            winRate = winRate
                        )
                    } else {

                        val maxGain = formatKiloTruncated(recapSport.biggestCoinsVictory)
                        val bets = formatKiloTruncated(totalBets)

                        val winRate: String = runCatching {
                            "${recapSport.betsWon.toFloat().div(totalBets).times(100).toInt()}%"
                        }.getOrDefault("-")

                        RecapItem.EndRecap(
                            avatarFile = avatar,
                            avatarUrl = converter.userManager.user.avatarUrl.orEmpty(),
                            nickName = converter.userManager.user.name,
                            maxGain = maxGain,
                            bets = bets,
                            winRate = winRate
                        )
                    }

                    add(element = item)
                }
            }

            // Keys use the enum name, for example "Sport_TENNIS", each mapped to that sport's raw
            // Lottie resource.
            sportLabels.value = newItems.filterIsInstance<RecapItem.SportRecap>().associate { item: RecapItem.SportRecap ->
                "Sport_${item.sportType}" to LottieCompositionSpec.RawRes(resId = item.sportType.getFrontLottieRes())
            }

            // Items must be set before the index, because the index change triggers the UI update
            // that reads them.
            items = newItems
            currentIndex.value = 0
        }
    }

    /**
     * A tap while loading is ignored, and a tap while the share sheet is visible closes it rather
     * than advancing.
     */
    fun showNext() {
        recapState?.run {
            if (isLoadingState.value) return

            if (isSheetVisibleState.value) {
                sendUiEffect(value = RecapEffect.Close)
                return
            }
        }

        currentIndex.value?.run index@{
            // On the last slide, or with no slides, the screen is asked to go back instead of
            // moving on.
            if (this@index >= items.size - 1) {
                sendUiEffect(value = RecapEffect.Back)
            } else {
                currentIndex.value = this@index.plus(other = 1)
            }
        }
    }

    /**
     * Drops the share state reference so it is not kept past this view model.
     */
    override fun onCleared() {
        recapState = null
        super.onCleared()
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        // Rebuilds the current slide and progress bar on each index change; the initial null is
        // skipped.
        currentIndex.mapNotNull { it }
            .onEach { index: Int ->
                updateUiState {
                    copy(
                        currentItem = items.getOrNull(index = index),
                        progressUiState = SelvaTraBarUiState(
                            index = index,
                            length = items.size,
                            progress = 10000
                        )
                    )
                }
            }
            .launchCollection(owner = coroutineScope, context = Dispatchers.Default)
    }
}
