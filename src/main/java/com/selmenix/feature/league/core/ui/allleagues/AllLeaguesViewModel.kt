/*
 * Turns the repository's stream of leagues into screen state for the all-leagues list, and starts
 * one fetch when the view model is created. Until the stream first emits, the state holds three
 * blank placeholder rows marked as loading. Each emitted list then replaces them. A failed fetch
 * reaches the screen as a snackbar event on events, not through the state.
 */
package com.selmenix.feature.league.core.ui.allleagues

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import league.model.LeagueItem
import league.cache.AllLeaguesCache as LeaguesRepository
import league.ui.AllLeaguesUi as AllLeaguesUiModel
import league.ui.LeagueItemUi as LeagueItemUiModel
import app.ui4.formatCompactCount

class AllLeaguesViewModel(
    private val appContext: Context,
    private val leaguesRepository: LeaguesRepository,
) : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects it is dropped.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events = _events.asSharedFlow()

    val uiState: StateFlow<AllLeaguesUiModel>

    init {
        // Placeholder rows shown until the first list of leagues arrives
        val loadingItems = List(3) { index ->
            LeagueItemUiModel(
                name = "",
                backgroundUrl = "",
                userCount = "",
                iconUrl = "",
                metadata = LeagueItemUiModel.Metadata(leagueId = "loading_$index")
            )
        }

        // Upstream is collected only while the screen subscribes, and kept alive for 2000 ms after
        // the last subscriber leaves, so a brief gap does not restart it.
        uiState =
            leaguesRepository.allLeaguesFlow.flow
                .toUiModel()
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(2000),
                    initialValue =
                        AllLeaguesUiModel(
                            leagues = loadingItems,
                            isLoading = true,
                        ),
                )

        viewModelScope.launch(Dispatchers.IO) {
            // fetch() returns a Result, and only its failure is handled here, as a generic error
            // message.
            leaguesRepository.allLeaguesFlow.fetch().onFailure {
                _events.emit(UiEvent.ShowSnackbar(appContext.getString(com.selmenix.social.R.string.common_error_message)))
            }
        }
    }
}

/**
 * Every emission, even an empty list, clears isLoading and drops the placeholder rows, and
 * usersCount is widened to Long before compact formatting.
 */
private fun Flow<List<LeagueItem>>.toUiModel(): Flow<AllLeaguesUiModel> =
    map { leagues ->
        AllLeaguesUiModel(
            leagues =
                leagues.map { domainModel ->
                    LeagueItemUiModel(
                        name = domainModel.name,
                        backgroundUrl = domainModel.banner,
                        userCount = domainModel.usersCount.toLong().formatCompactCount(),
                        iconUrl = domainModel.icon,
                        metadata = LeagueItemUiModel.Metadata(leagueId = domainModel.id),
                    )
                },
            isLoading = false,
        )
    }
