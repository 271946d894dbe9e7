/*
 * Runs a squad search screen. Typed text goes into a state flow and becomes a search state, either
 * by filtering in memory or by asking the server. onStart then combines that state with the
 * discovery categories, the public squads and the user to build the UI state. Discovery categories
 * load once at construction and serve the preview list, the short-query filter and item event
 * lookups. The public squad flag comes from the user's play region inside the combined flow and is
 * then read by the text handler, so it stays false until that flow has emitted. Taps resolve a
 * join status and lead to a bottom sheet, to details or to a join.
 */
package com.selmenix.squad.search

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.graphql.CancelSignal
import app.modal.BottomSheetController
import app.locale.getPlayRegion
import app.squad2.SquadRepository
import app.squads.SquadsRepository
import app.ui4.launchCollection
import squadsnapshot.ViewerPreferencesMapper
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import com.selmenix.squad.bottomsheets.PublicSquadJoinErrorBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadJoinInfoBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheetState
import com.selmenix.squad.bottomsheets.toInfoBottomSheetUiState
import com.selmenix.squad.ui.squads.SquadCategoryHeaderState
import com.selmenix.squad.ui.squads.SquadItemEvent
import com.selmenix.squad.usecases.GetIsPublicSquadEnabled
import com.selmenix.squad.usecases.GetJoinSquadState
import com.selmenix.squad.usecases.GetSquadItemUiState
import friends2.FriendsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import squad2.JoinStatus
import squad2.JoinStatusResolver
import squad2.SquadJoinService
import squad3.SquadCategory
import squad3.SquadLightModel

/**
 * Until onStart's combined flow emits, the screen shows the empty view with the default text and
 * no loading.
 */
class SquadSearchViewModel(
    private val context: Context,
    private val squadManager: SquadsRepository,
    private val squadApiClient: SquadRepository,
    private val getSquadItemUiState: GetSquadItemUiState,
    private val friendsManager: FriendsRepository2,
    private val userManager: UserSync,
    private val modalBottomSheetController: BottomSheetController,
    private val joinsSquadUseCase: SquadJoinService,
    private val getJoinSquadState: GetJoinSquadState,
    private val getPublicSquadStatus: JoinStatusResolver,
    private val getIsPublicSquadEnabled: GetIsPublicSquadEnabled
) : ViewModelBase<SquadSearchUiState, SquadSearchUiEffects>(
    initialUIState = SquadSearchUiState(
        SquadSearchState.SearchEmptyView(context.getString(R.string.squads_discovery_search_emptystate_default)),
    ),
) {
    /**
     * Written only inside the combine lambda in onStart and read by handleTextChange; it picks
     * local filtering plus server search over exact code lookup.
     */
    private var publicSquadAvaialable: Boolean = false
    /**
     * Filled once by the IO coroutine in init. It backs the preview list, the 1–2 character filter
     * and the squad lookup in onEvent.
     */
    private val _discoveryCategories = MutableStateFlow<List<SquadCategory>>(emptyList())
    private val discoveryCategories: StateFlow<List<SquadCategory>> = _discoveryCategories
    /**
     * Init means no query (empty text), and it renders as previews or the empty view. The other
     * two states come from the text handlers.
     */
    private val _searchState = MutableStateFlow<SearchState>(SearchState.Init)
    private val searchState: StateFlow<SearchState> = _searchState

    /**
     * Feeds both the combine in onStart, where only its emissions matter, and the collectLatest
     * handler.
     */
    private val _textSearch = MutableStateFlow("")
    val textSearch: StateFlow<String> = _textSearch

    sealed class SearchState {
        object Init :
            SearchState()

        data class OnError(val exception: Exception) :
            SearchState()

        data class SearchResult(val result: List<SquadLightModel>) :
            SearchState()
    }

    /**
     * Exact code lookup. A squad the user already belongs to is answered from
     * squadManager.userSquads without a request, turned into a one-item result; otherwise the
     * server is asked by code.
     */
    private suspend fun fetchSquadInfo(searchId: String) {
        squadManager.userSquads.find {
            it.publicId == searchId
        }?.let { userSquad ->

            val squadModel = SquadLightModel(
                publicId = userSquad.publicId,
                name = userSquad.name,
                avatarModel = userSquad.squadAvatar,
                usersCount = userSquad.usersCount,
                isHide = userSquad.isHide,
                isOfficial = userSquad.isOfficial,
                isPublic = userSquad.isPublic
            )
            _searchState.emit(SearchState.SearchResult(listOf(squadModel)))
            return
        }
        // A failure that is a Throwable but not an Exception emits nothing, so the previous search
        // state stays on screen.
        squadApiClient.getSquadByCode(searchId).onFailure {
            val exception = it as? Exception ?: return@onFailure
            _searchState.emit(SearchState.OnError(exception))
        }.onSuccess {
            _searchState.emit(SearchState.SearchResult(listOf(it)))
        }
    }


    init {
        // The user's valid competition league id is sent, or an empty string when the user has no
        // league.
        viewModelScope.launch(context = Dispatchers.IO) {
            _discoveryCategories.emit(
                squadApiClient.getCategorizedSquads(userManager.getUser().league?.validCompetitionLeagueId ?: "")
            )

        }
        // The public squad join sheet's Join, shown by this search or by the category list over it
        // (whose view model cannot join): the sheet is hidden, then the squad joined.
        viewModelScope.launch(Dispatchers.Default) {
            modalBottomSheetController.dismissEventsFlow.collect {
                // Every other dismiss event is ignored. For OnJoin the event's isPublicSquad is
                // passed as isInviteSquad.
                if (it is PublicSquadJoinInfoBottomSheet.Event.OnJoin) {
                    modalBottomSheetController.hideSheet()
                    joinSquad(it.publicId, isInviteSquad = it.isPublicSquad, trackingMethod = "search")
                }
            }
        }
    }

    /**
     * Builds a flat list that alternates a header and its squads, one pair per category in order.
     * For example, 2 categories give 4 entries: Header, Squads, Header, Squads.
     */
    private fun getPublicSquadPreviews(discoverySquads: List<SquadCategory>): SquadSearchState.PublicSquadsPreview {
        val squadsList = mutableListOf<SquadListModel>()
        discoverySquads.forEach { category ->
            squadsList.add(
                SquadListModel.Header(
                    SquadCategoryHeaderState(
                        category.name,
                        category.avatar.orEmpty(),
                        category.id
                    )
                )
            )
            val squads = category.featuredSquads.map {
                // Friends are read as a snapshot, so a change in friends alone does not rebuild
                // the previews; only an emission of one of the combined flows does.
                getSquadItemUiState.getTrendFooterSquads(it, friendsManager.friendsStateFlow.value)
            }
            squadsList.add(SquadListModel.Squads(squads))
        }
        return SquadSearchState.PublicSquadsPreview(squads = squadsList)
    }

    /**
     * Runs under collectLatest, so a newer text cancels this call wherever it is suspended.
     */
    private suspend fun handleTextChange(text: String) {
        // Clearing the text also turns loading off, since a cancelled server search may have left
        // it on.
        if (text.isEmpty()) {
            showLoading(false)
            _searchState.emit(SearchState.Init)
            return
        }
        if (publicSquadAvaialable) {
            handleTextChangeInPublicSquadCase(text)
            return
        }
        // without public squads only a full squad code is looked up
        if (text.length == 6) {
            fetchSquadInfo(text)
        }

    }

    private suspend fun handleTextChangeInPublicSquadCase(text: String) {
        when {
            // Short queries never hit the server. They filter the featured squads of all
            // categories with a case-sensitive contains on public id or name. For example, "ab"
            // matches a squad named "Fabs".
            text.length in 1..2 -> {
                val currentTrendSquads = _discoveryCategories.value.flatMap { category ->
                    category.featuredSquads
                }
                val filteredSquads = currentTrendSquads.filter {
                    it.publicId.contains(text) || it.name.contains(text)
                }
                showLoading(false)
                _searchState.emit(SearchState.SearchResult(result = filteredSquads))
            }

            // With collectLatest upstream, the 300 ms delay works as a debounce. Typing "abc" then
            // "abcd" within 300 ms cancels the first call before it queries, so only "abcd" is
            // sent.
            text.length >= 3 -> {
                showLoading(true)
                // wait briefly before querying the server
                delay(300)
                // Loading is turned off whether the request succeeded or failed.
                val result = squadApiClient.getSquadsOfUser(text).also {
                    showLoading(false)
                }
                result.getOrNull()?.let {
                    _searchState.emit(SearchState.SearchResult(it))
                }

                // As in fetchSquadInfo, only Exceptions become OnError; any other Throwable leaves
                // the state unchanged.
                result.exceptionOrNull()?.let {
                    (it as? Exception)?.run {
                        _searchState.emit(SearchState.OnError(this))

                    }
                }
            }
        }
    }

    /**
     * Shows nothing when the squad is not in combinedSquadsFlow. The description is filled with
     * the squad name and its deleted message count and days.
     */
    private fun showBanModale(publicId: String) = viewModelScope.launch(Dispatchers.Default) {
        val bannedSquad =
            squadManager.combinedSquadsFlow.value.firstOrNull { it.squad.publicId == publicId }
        bannedSquad?.let {
            val title = context.getString(R.string.squads_action_warning_banned_title)
            val description = context.getString(
                R.string.squads_action_warning_banned_description_with_values,
                it.squad.name,
                it.deletedMessageCount,
                it.deletedMessageDays
            )
            val toDeleteUserSnackbarText =
                context.getString(R.string.squads_action_warning_confirmation)
            val actionSnackbarText = context.getString(R.string.squads_action_warning_thanks)
            with(
                PublicSquadWarningBottomSheetState(
                    title,
                    description,
                    actionSnackbarText,
                    toDeleteUserSnackbarText,
                    null
                )
            ) {
                modalBottomSheetController.showContent(
                    PublicSquadWarningBottomSheet(this)
                )
            }
        }
    }

    /**
     * Loading is owned here: the combined flow in onStart never copies its own searchIsLoading, so
     * only these calls change it.
     */
    private fun showLoading(isLoading: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            updateUiState { this.copy(searchIsLoading = isLoading) }
        }
    }

    fun onClickSquad(publicId: String, shoulTryToJoin: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // Membership is checked against squadManager.userSquads, the same source
            // fetchSquadInfo uses.
            val userSquad = squadManager.userSquads.firstOrNull { it.publicId == publicId }
            // A squad the user is already in opens its details. For a squad the user is not in,
            // a join is only attempted when asked. onEvent must find the squad in discovery or in
            // the results.
            if (userSquad != null) {
                onEvent(publicId, SquadItemEvent.GoToDetails)
                return@launch
            }
            if (!shoulTryToJoin) {
                return@launch
            }
            // For a squad the user is not in, the resolved join status decides between an
            // error sheet, the ban sheet, details or a join.
            when (getPublicSquadStatus.getJoinStatus(publicId)) {
                JoinStatus.AlreadyRegisterInOtherSquad -> {
                    val text =
                        context.getString(R.string.squads_action_warning_category_leave_description)
                    modalBottomSheetController.showContent(
                        PublicSquadJoinErrorBottomSheet(
                            text = text
                        )
                    )
                }

                JoinStatus.Banned -> {
                    showBanModale(publicId)
                }

                JoinStatus.PossibleToEnter -> {
                    onEvent(publicId, SquadItemEvent.GoToDetails)
                }

                // This goes through onEvent's Join path. For a public squad that shows the info
                // sheet, whose Join comes back through the dismiss events collected in init.
                JoinStatus.Unknown -> {
                    onEvent(publicId, SquadItemEvent.Join)
                }
            }
        }
    }

    fun onEvent(publicId: String, event: SquadItemEvent) {
        // The keyboard is dismissed even when the squad is then not found and nothing else
        // happens.
        sendUiEffect(SquadSearchUiEffects.dismissKeyboard)
        // Candidates are the featured squads of all categories, plus the current results when the
        // search state is SearchResult. A squad in neither is ignored.
        val squads =
            (discoveryCategories.value.map { list -> list.featuredSquads }).flatten() + ((searchState.value as? SearchState.SearchResult)?.result
                ?: emptyList())
        squads.find { it.publicId == publicId }?.let { squadLightModel ->
            when (event) {
                // Ban events are accepted here but do nothing.
                SquadItemEvent.Ban -> {}
                SquadItemEvent.GoToDetails -> {
                    sendUiEffect(SquadSearchUiEffects.GoToSquadDetail(publicId = publicId))
                }

                SquadItemEvent.Join -> {
                    viewModelScope.launch(Dispatchers.Default) {
                        if (squadLightModel.isPublic) {
                            modalBottomSheetController.showContent(
                                sheet = PublicSquadJoinInfoBottomSheet(
                                    squadLightModel.toInfoBottomSheetUiState(context)
                                )
                            )
                        } else {
                            // Non-public squads skip the info sheet and are joined at once,
                            // tracked as "code", with no invite flag.
                            joinSquad(publicId, isInviteSquad = null, trackingMethod = "code")
                        }
                    }
                }
            }
        }

    }

    /** Joins the squad, then opens its page; a failure shows GetJoinSquadState's sheet. */
    private suspend fun joinSquad(publicId: String, isInviteSquad: Boolean?, trackingMethod: String) {
        joinsSquadUseCase.joinSquad(
            squadId = publicId,
            isInviteSquad = isInviteSquad,
            trackingMethod = trackingMethod
        ).onFailure {
            // The squad's combined entry may be null. It is passed with the error, and a null
            // state from getJoinSquadState means no sheet is shown.
            val banSquad =
                squadManager.combinedSquadsFlow.value.firstOrNull { it.squad.publicId == publicId }
            getJoinSquadState(it, banSquad)?.let { state ->
                modalBottomSheetController.showContent(state)
            }
        }.onSuccess {
            sendUiEffect(SquadSearchUiEffects.GoToSquadDetail(publicId = publicId))
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // Any of the five flows emitting recomputes the whole state. The text value itself is
        // unused, but each keystroke still re-derives the public squad flag from the user's play
        // region.
        val uiStateFlow =
            combine(
                searchState,
                discoveryCategories,
                textSearch,
                squadManager.publicSquadsFlow,
                userManager.userFlow
            ) { searchState, discoveryCategories, _, publicSquadsFlow, selfUser ->
                publicSquadAvaialable = getIsPublicSquadEnabled(selfUser.getPlayRegion())
                // The combined state sets searchIsLoading to false, but that value is never copied
                // into the UI state below.
                val squadSearchState = when (searchState) {
                    SearchState.Init -> {
                        if (publicSquadAvaialable) {
                            getPublicSquadPreviews(discoverySquads = discoveryCategories)
                        } else {
                            SquadSearchState.SearchEmptyView(
                                text = context.getString(
                                    if (publicSquadAvaialable) {
                                        R.string.squads_discovery_search_emptystate
                                    } else {
                                        R.string.squads_discovery_search_emptystate_default
                                    }
                                ),
                            )
                        }
                    }

                    is SearchState.OnError -> {
                        // A CancelSignal error is shown as the wrong-zone state; every other
                        // Exception is shown as no result.
                        if (searchState.exception is CancelSignal) {
                            SquadSearchState.WrongZone
                        } else {
                            SquadSearchState.NoResult
                        }
                    }

                    is SearchState.SearchResult -> {
                        // Each result is decorated with the current friends snapshot and with the
                        // public squads value passed through ViewerPreferencesMapper.
                        val listSquadItemUiState = searchState.result.map {
                            getSquadItemUiState.getSearchSquadItem(
                                squadModel = it,
                                friends = friendsManager.friendsStateFlow.value,
                                userSquads = publicSquadsFlow.ViewerPreferencesMapper()
                            )
                        }

                        SquadSearchState.SearchResult(
                            squads = listSquadItemUiState
                        )
                    }
                }
                SquadSearchUiState(
                    squadSearchState,
                    searchIsLoading = false,
                    searchHintTextRes = if (publicSquadAvaialable) {
                        R.string.squads_discovery_search_placeholder
                    } else {
                        R.string.squads_discovery_search_placeholder_default
                    },
                )
            }
        // Only state and hint are copied, which keeps the loading flag set by showLoading. This
        // flow is collected in the scope handed to onStart, not in viewModelScope.
        uiStateFlow.onEach { newState ->
            updateUiState {
                this.copy(
                    state = newState.state,
                    searchHintTextRes = newState.searchHintTextRes,
                )
            }
        }.launchCollection(coroutineScope, Dispatchers.Default)

        // Because textSearch is a StateFlow, its current value, at first an empty string, is
        // handled at once and resets the search to Init. collectLatest cancels the handling of
        // older text.
        coroutineScope.launch(Dispatchers.Default) {
            textSearch.collectLatest {
                handleTextChange(it)
            }
        }
    }


    /**
     * Equal consecutive values are dropped by the StateFlow, so setting the same text again
     * triggers no new search.
     */
    fun updateSearchText(newValue: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _textSearch.emit(newValue)
        }
    }
}
