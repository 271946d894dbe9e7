/*
 * Shows the squads of one category, named by the navigation arguments, and turns taps on its items
 * into navigation effects or a join sheet. onStart fetches the category's squads once into a state
 * flow. It then combines that flow with the user's public squads, so a change to either rebuilds
 * every item state on the default dispatcher. Friends are read as a snapshot at each rebuild, so a
 * change to friends alone does not refresh the list. A join goes through the bottom-sheet
 * controller, and init waits for the joined squad to be stored before it navigates.
 */
package com.selmenix.squad.fullcategory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.bottomsheets.PublicSquadJoinInfoBottomSheet
import com.selmenix.squad.bottomsheets.toInfoBottomSheetUiState
import com.selmenix.squad.navArgs
import com.selmenix.squad.ui.squads.SquadItemEvent
import com.selmenix.squad.usecases.GetSquadItemUiState
import ui.launchCollection
import friends2.FriendsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.modal.BottomSheetController
import kotlinx.coroutines.Dispatchers
import app.squad2.SquadRepository
import app.squads.SquadsRepository
import squad3.SquadLightModel
import squadsnapshot.ViewerPreferencesMapper

class AllSquadCategoryViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val squadApiClient: SquadRepository,
    private val squadManager: SquadsRepository,
    private val getSquadItemUiState: GetSquadItemUiState,
    private val friendsManager: FriendsRepository2,
    private val modalBottomSheetController: BottomSheetController,
) : ViewModelBase<SquadFullCategoryUiState, SquadFullCategoryEffects>(
    SquadFullCategoryUiState()
) {
    /**
     * key is passed to getUserSquads in onStart, and name becomes the state's categoryName.
     */
    private val key = savedStateHandle.navArgs<AllSquadCategoryNavArgs>().key
    private val name = savedStateHandle.navArgs<AllSquadCategoryNavArgs>().name
    /**
     * Starts empty, so until the fetch in onStart finishes, each rebuild gives a state with no
     * squads.
     */
    private val _squadsFlow = MutableStateFlow(emptyList<SquadLightModel>())
    private val squadsFlow: StateFlow<List<SquadLightModel>> = _squadsFlow

    init {
        // SquadSearchViewModel, under this screen, joins the squad of the join sheet's Join, but no
        // screen collects its page effect meanwhile: this screen opens the squad's page once the
        // join has stored it among the user's public squads (a refused join stores nothing).
        viewModelScope.launch(Dispatchers.Default) {
            // collectLatest cancels a pending wait when a newer join arrives, so only the latest
            // join can navigate.
            modalBottomSheetController.dismissEventsFlow.filterIsInstance<PublicSquadJoinInfoBottomSheet.Event.OnJoin>().collectLatest { join ->
                squadManager.publicSquadsFlow.first { squads -> squads.any { it.squad.publicId == join.publicId } }
                sendUiEffect(SquadFullCategoryEffects.GoToSquadDetail(join.publicId))
            }
        }
    }

    fun onEvent(publicId: String, event: SquadItemEvent) {
        // An id that is not in the loaded list is ignored, and so is every event that arrives
        // before the fetch completes.
        squadsFlow.value.firstOrNull { squad -> squad.publicId == publicId }?.let { squadLightModel ->
            when (event) {
                SquadItemEvent.GoToDetails -> sendUiEffect(SquadFullCategoryEffects.GoToSquadDetail(publicId))
                SquadItemEvent.Ban -> {}
                // The sheet's OnJoin dismiss event is what the collector in init listens for.
                SquadItemEvent.Join -> viewModelScope.launch(Dispatchers.Default) {
                    modalBottomSheetController.showContent(
                        PublicSquadJoinInfoBottomSheet(squadLightModel.toInfoBottomSheetUiState(context))
                    )
                }
            }
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        coroutineScope.launch {
            // Fetched once per onStart, and the result replaces the whole list, which the combine
            // below picks up.
            _squadsFlow.emit(squadApiClient.getUserSquads(key))
        }

        squadsFlow.combine(squadManager.publicSquadsFlow) { squads, publicSquads ->
            SquadFullCategoryUiState(
                categoryName = name,
                squads = squads.map { squad ->
                    getSquadItemUiState.getSearchSquadItem(
                        squadModel = squad,
                        friends = friendsManager.friendsStateFlow.value,
                        userSquads = publicSquads.ViewerPreferencesMapper()
                    )
                }

            )
        }.onEach { uiState ->
            updateUiState {
                copy(
                    categoryName = uiState.categoryName,
                    squads = uiState.squads
                )
            }
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }
}
