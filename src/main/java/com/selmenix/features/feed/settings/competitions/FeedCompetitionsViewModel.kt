/*
 * Produces the UI state for a competition list from a fixed in-memory set of competitions. The
 * init block publishes that set once into a paging-state flow on a background dispatcher. onStart
 * marks the shared header section as Categories, then combines the paging flow with the user's
 * preference strings and rewrites the UI state whenever either one changes. While the paging flow
 * is loading, the list holds twenty blank items; once data is ready, each competition is mapped
 * through GetFeedCompetitionUiState using the editability flag and the current preferences.
 */
package com.selmenix.features.feed.settings.competitions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import feed2.FeedCompetition
import app.ui4.launchCollection
import feed.FeedSettingsHeaderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import feed.ui.NavArgsFactory
import app.paging.PagingState
import app.feed5.RemoteRepositoryHolder
import app.competition.state.CompetitionItemState
import app.competition.state.CompetitionNavArgs
import app.competition.state.CompetitionState
import usecases.GetFeedCompetitionUiState

/**
 * The initial state has no items and a loading flag of true, and showDescription comes from the
 * navigation arguments in the saved state handle.
 */
class FeedCompetitionsViewModel(
    savedStateHandle: SavedStateHandle,
    val feedPrefsApiClient: RemoteRepositoryHolder,
    private val getFeedCompetitionUiState: GetFeedCompetitionUiState,
    val feedSettingsHeaderManager: FeedSettingsHeaderManager
) : ViewModelBase<CompetitionState, Unit>(
    CompetitionState(
        emptyList(),
        true,
        NavArgsFactory.fromSavedStateHandle(CompetitionNavArgs::class.java, savedStateHandle).showDescription
    )
) {
    /**
     * This is read once from the same navigation arguments at construction. Every item mapping in
     * onStart receives the same value.
     */
    private val isEditable = NavArgsFactory.fromSavedStateHandle(CompetitionNavArgs::class.java, savedStateHandle).isEditable
    /**
     * The flow starts as Loading(null), so the first combined emission shows the placeholder list
     * until init replaces it with DataReady.
     */
    private val _resultFlow =
        MutableStateFlow<PagingState<List<FeedCompetition>>>(PagingState.Loading(null))
    val resultFlow: MutableStateFlow<PagingState<List<FeedCompetition>>> = _resultFlow
    /**
     * This starts empty, so items are mapped with no preferences until setUserPreferences provides
     * some.
     */
    private val _userPreferences = MutableStateFlow<List<String>>(emptyList())
    val userPreferences = _userPreferences

    /**
     * Emitting to a MutableStateFlow does not suspend. A list equal to the current value is
     * conflated and does not re-run the combine.
     */
    suspend fun setUserPreferences(preferences: List<String>) = _userPreferences.emit(preferences)

    init {
        // The competitions are a fixed list
        viewModelScope.launch(Dispatchers.Default) {
            val competitions = listOf(
                FeedCompetition("001", "Liga", "https://ucarecdn.com/fd961fe2-9e07-4186-b2ec-479dab9bd3cb/"),
                FeedCompetition("002", "Ligue 1", "https://ucarecdn.com/5ba1ff92-c0b0-4f34-8f7b-127f76efb48d/"),
                FeedCompetition("003", "NBA", "https://ucarecdn.com/1c134342-f116-46b9-8a6d-2a77f3ce202a/"),
                FeedCompetition("004", "Premier League", "https://ucarecdn.com/46cdb701-53f8-4d1a-9e6d-f3d5a7bdd6b3/"),
                FeedCompetition("005", "Serie A", "https://ucarecdn.com/feecface-cb70-414e-9510-7c5fe88a8fdc/"),
                FeedCompetition("006", "Bundesliga", "https://ucarecdn.com/fd961fe2-9e07-4186-b2ec-479dab9bd3cb/"),
                FeedCompetition("007", "MLS", "https://ucarecdn.com/5ba1ff92-c0b0-4f34-8f7b-127f76efb48d/"),
                FeedCompetition("008", "Eredivisie", "https://ucarecdn.com/1c134342-f116-46b9-8a6d-2a77f3ce202a/"),
                FeedCompetition("009", "Liga MX", "https://ucarecdn.com/46cdb701-53f8-4d1a-9e6d-f3d5a7bdd6b3/"),
                FeedCompetition("010", "Argentine Primera Divisi\u00f3n", "https://ucarecdn.com/feecface-cb70-414e-9510-7c5fe88a8fdc/"),
                FeedCompetition("011", "Brasileir\u00e3o", "https://ucarecdn.com/fd961fe2-9e07-4186-b2ec-479dab9bd3cb/"),
                FeedCompetition("012", "Russian Premier Liga", "https://ucarecdn.com/5ba1ff92-c0b0-4f34-8f7b-127f76efb48d/"),
                FeedCompetition("013", "Superliga Argentina", "https://ucarecdn.com/1c134342-f116-46b9-8a6d-2a77f3ce202a/"),
                FeedCompetition("014", "J1 League", "https://ucarecdn.com/46cdb701-53f8-4d1a-9e6d-f3d5a7bdd6b3/"),
                FeedCompetition("015", "Chinese Super League", "https://ucarecdn.com/feecface-cb70-414e-9510-7c5fe88a8fdc/"),
                FeedCompetition("016", "A-League", "https://ucarecdn.com/fd961fe2-9e07-4186-b2ec-479dab9bd3cb/"),
                FeedCompetition("017", "Super Lig", "https://ucarecdn.com/5ba1ff92-c0b0-4f34-8f7b-127f76efb48d/"),
                FeedCompetition("018", "Primeira Liga", "https://ucarecdn.com/1c134342-f116-46b9-8a6d-2a77f3ce202a/"),
                FeedCompetition("019", "Scottish Premiership", "https://ucarecdn.com/46cdb701-53f8-4d1a-9e6d-f3d5a7bdd6b3/"),
                FeedCompetition("020", "MLS", "https://ucarecdn.com/feecface-cb70-414e-9510-7c5fe88a8fdc/")
            )
            // The collector in onStart reads the latest value held by the StateFlow, so this list
            // is still picked up if init finishes before onStart runs.
            _resultFlow.emit(PagingState.DataReady(competitions, false))
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // The header section is set in its own coroutine on the given scope.
        // feedSettingsInitLambda treats Categories as the signal to turn off feed discovery and
        // close.
        coroutineScope.launch {
            feedSettingsHeaderManager.headerSection.value =
                FeedSettingsHeaderManager.HeaderSection.Categories
        }

        // Both inputs are StateFlows, so combine emits once at the start and again on every change
        // to either one. For example, if the preferences change from an empty list to ["003"], all
        // twenty competitions are mapped again with the new list.
        resultFlow.combine(userPreferences) { pageResult, userPreferences ->
            val newState = when (pageResult) {
                is PagingState.DataReady -> {
                    // Each domain competition becomes an item state, and the mapped list is copied
                    // into an ArrayList before it is passed in.
                    uiStateFlow.value.withDataSource(
                        isLoading = false,
                        dataSource = ArrayList(pageResult.dataSource.map {
                            getFeedCompetitionUiState(
                                domain = it,
                                isEditable = isEditable,
                                userPreferences = userPreferences
                            )
                        })
                    )
                }

                is PagingState.Loading -> {
                    // The twenty default items match the size of the fixed competition list.
                    uiStateFlow.value.withDataSource(
                        isLoading = true,
                        dataSource = ArrayList(List(20) { CompetitionItemState() })
                    )
                }
            }
            // The new state is fully built before this call, so the update lambda only returns it.
            // The call runs on Dispatchers.Default because that is the dispatcher given to
            // launchCollection.
            updateUiState { newState }
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }
}
