/*
 * Drives a league ranking screen by fetching league details once at creation and paging member
 * rankings through a loader. Both streams are combined into one UI state, which shows ten
 * placeholder rows until each stream has produced a value. One-off actions such as profile
 * navigation and error snackbars go out on a separate event stream, which profile resolution also
 * writes to.
 */
package app.league2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.competition.ranking.CompetitionLeagueRankingUserState
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.league.actions.OpenLeagueInfo
import app.league.rankChangeOf
import app.league.ui.LeagueRankingHeaderUi
import app.league.ui.LeagueRankingUi
import app.logging.Analytics
import app.media.LoadState
import app.media.PagedLoader
import app.ui4.formatKiloTruncated
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.social.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import league.cache.LeagueDataSource
import league.model.LeagueRanking
import league.model.UserLeagueRanking
import lastmessage.ColorParser
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.graphics.Color

class LeagueViewModel(
    private val appContext: Context,
    private val leagueId: String,
    leagueApiClient: LeagueDataSource,
    internal val userManager: UserSync,
    trackingService: Analytics.TrackingEventListener
) : ViewModelBase<Unit, Unit>(Unit) {

    /**
     * Stays null until the details request in init succeeds, so the combined UI state cannot emit
     * before then.
     */
    private val detailsState = MutableStateFlow<LeagueRanking?>(null)

    /**
     * Each page uses the count of rows already loaded as its offset and asks for 50 more, so the
     * third request starts at 100; a failed request yields an empty page.
     */
    internal val membersLoader = PagedLoader<UserLeagueRanking>(
        { _, list ->
            leagueApiClient.fetchLeagueUserRankings(leagueId, list.size, 50).getOrNull() ?: emptyList()
        },
        viewModelScope,
        1000
    )

    /**
     * Has no replay or buffer, so an event emitted while nothing collects eventFlow is dropped.
     */
    internal val events = MutableSharedFlow<LeagueEvent>()
    val eventFlow = events.asSharedFlow()

    /**
     * Tracking runs on each collection. Once uiState stops its upstream two seconds after the last
     * subscriber leaves, a later subscriber replays the current details and tracks again.
     */
    private val detailsFlow = detailsState.filterNotNull().onEach {
        trackingService.onEvent(OpenLeagueInfo(leagueTrackingName = it.name))
    }

    /**
     * Loading and error states are skipped, so the list only changes on successful loads.
     */
    private val membersFlow = membersLoader.stateFlow.filterIsInstance<LoadState.Success<List<UserLeagueRanking>>>()

    private val combined = combine(detailsFlow, membersFlow) { details, members ->
        val header = LeagueRankingHeaderUi(
            name = details.name,
            playersAccount = details.playersAccount.formatKiloTruncated(),
            leagueColorPrimary = ColorParser.parse(Color.Black, details.primaryColor),
            leagueColorSecondary = ColorParser.parse(Color.White, details.secondaryColor)
        )
        // fullAvatar follows list position, not rank: indices 0, 1 and 2 get it.
        val list = members.data.mapIndexed { index, ranking ->
            CompetitionLeagueRankingUserState(
                isLoading = false,
                publicId = ranking.publicId,
                name = ranking.name,
                userNameFrameType = ranking.frameType.toUserNameFrame(ranking.telsaTo, ranking.isClub),
                avatar = ranking.avatar,
                avatarFrame = ranking.frameType.toAvatarFrame(ranking.telsaTo, ranking.isClub),
                rank = ranking.rank,
                points = ranking.leaguePoints,
                fullAvatar = index < 3,
                divisionIcon = ranking.divisionLogo,
                lastRank = rankChangeOf(ranking.rank, ranking.lastRank)
            )
        }
        LeagueRankingUi(header, list)
    }

    /**
     * Ten loading rows ranked 1 to 10, with the first three using full avatars.
     */
    private val placeholder = List(10) {
        CompetitionLeagueRankingUserState(rank = it + 1, fullAvatar = it < 3)
    }

    val uiState = combined.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000),
        initialValue = LeagueRankingUi(ranking = placeholder)
    )

    /**
     * If the request fails, a generic snackbar is emitted and the UI keeps its placeholders.
     */
    init {
        viewModelScope.launch(context = Dispatchers.Default) {
            leagueApiClient.fetchPeriodDivision(leagueId)
                .onSuccess { detailsState.value = it }
                .onFailure { events.emit(LeagueEvent.ShowSnackbar(appContext.getString(R.string.common_error_message))) }
        }
    }

    fun onProfileClick(publicId: String) {
        viewModelScope.launch { ResolveProfileTarget(this@LeagueViewModel, publicId).resolve() }
    }

    interface LeagueViewModelFactory {
        fun create(leagueId: String): LeagueViewModel
    }
}
