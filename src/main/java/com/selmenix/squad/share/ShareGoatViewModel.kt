/*
 * Loads the data for a squad share card. setUpViewModel finds the chosen squad in the repository,
 * then fetches one squad user in a coroutine and publishes a State.updateModel through state. The
 * coroutine runs with ShareGoatViewModelExceptionHandler, whose empty body means a failed fetch or
 * mapping leaves state unchanged.
 */
package com.selmenix.squad.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inputs.PageOrder
import app.media.ValueHolder
import app.squads.SquadsRepository
import app.ui4.formatOrdinalOrDash
import com.selmenix.squad.usecases.FetchSquadUsersUseCase
import kotlinx.coroutines.launch
import squad.ImageUrls

class ShareGoatViewModel constructor(
    private val squadManager: SquadsRepository,
    private val fetchSquadsUsersUseCase: FetchSquadUsersUseCase
) : ViewModel() {

    private val handler = ShareGoatViewModelExceptionHandler()

    sealed class State {
        data class updateModel(
            val name: String,
            val squadName: String,
            val rankAndCoins: String,
            val avatarUrl: String,
            val squadUserCount: Int,
        ) : State()
    }

    private var _state = MutableLiveData<ValueHolder<State>>()

    val state: LiveData<ValueHolder<State>>
        get() = _state

    fun setUpViewModel(
        selectedSquadId: String,
        isPublic: Boolean
    ) {
        // Looked up synchronously before the launch. When no squad matches the id, selectedSquad
        // is null and the model falls back to the defaults below.
        val selectedSquad = squadManager
            .getAllSquads()
            .firstOrNull { squad -> squad.publicId == selectedSquadId }
        viewModelScope.launch(handler) {
            // Requests a single user in coinsArchiveDesc order, so only the first entry of that
            // page feeds the model.
            val response = fetchSquadsUsersUseCase.invoke(
                squadId = selectedSquadId,
                after = 1,
                first = 1,
                pageOrder = PageOrder.coinsArchiveDesc,
                isSquadPublic = isPublic
            )
            // An empty user list publishes nothing. first() on an empty rankingsArchives throws,
            // which ends in the handler. A null coins value shows as 0, giving the rank text
            // followed by " · 0".
            response.users.firstOrNull()?.let {
                _state.value = ValueHolder(
                    State.updateModel(
                        name = it.name,
                        squadName = selectedSquad?.squadName ?: "",
                        rankAndCoins = "${
                            it.rankingsArchives.first().rank.formatOrdinalOrDash()
                        } · ${
                            it.rankingsArchives.first().coins ?: 0
                        }",
                        avatarUrl = ImageUrls.avatarImageUrl(it.avatar),
                        squadUserCount = selectedSquad?.usersCount ?: 0
                    )
                )
            }
        }
    }
}
