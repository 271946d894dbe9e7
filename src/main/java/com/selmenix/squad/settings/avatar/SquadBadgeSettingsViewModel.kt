/*
 * Drives a squad badge picker. setSquadId loads the available avatars and publishes them with the
 * squad's current avatar URL, updateBadgeUrl records the user's pick, and updateSquad sends that
 * pick to the server. The calls share squadId, the cached badges and the picked URL, so
 * updateSquad does nothing until the avatar query has filled badges and a URL from that list was
 * picked. Results reach the UI only through state.
 */
package com.selmenix.squad.settings.avatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.graphql.SquadAvatarsAndroidQuery
import app.graphql.UpdateSquadBadgeMutation
import app.inputs.SquadInput
import app.log.AppLog
import app.squad3.SquadMapper
import app.squads.SquadsRepository
import i9.d0_2 as Optional
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import squad.toUiModel

class SquadBadgeSettingsViewModel(
  private val remoteRepository: GraphQlClient,
  private val squadManager: SquadsRepository,
  private val getSquadModelMapper: SquadMapper
) : ViewModel() {

  /**
   * Logs exceptions thrown inside either launched coroutine; no state is emitted for them.
   */
  val handler = CoroutineExceptionHandler { _, exception ->
    AppLog.forest.d(exception, "\uD83D\uDE21exception $exception")
  }

  private var badges = emptyList<SquadAvatarsAndroidQuery.SquadAvatar>()
  private var squadBadge: String? = null
  /**
   * Assigned before the squad lookup, so an unknown id is still kept and reused by updateSquad.
   */
  private var squadId: String = ""

  private val _state = MutableLiveData<State>()
  val state: LiveData<State> get() = _state

  fun setSquadId(newSquadId: String) {
    squadId = newSquadId

    val squad = squadManager.getAllSquads().find { it.publicId == squadId } ?: return
    viewModelScope.launch(handler) {
      val result = remoteRepository.fetchOperation(SquadAvatarsAndroidQuery())
      if (result.isFailure) {
        _state.value = State.onError
      }
      // On failure this is null, so only a successful fetch replaces badges; a squad without an
      // avatar gets an empty initial badge.
      result.getOrNull()?.squadAvatars?.let { avatarList ->
          badges = avatarList
          _state.value =
            State.setAvatarList(avatarList.map { it.url }, squad.squadAvatar?.url ?: "")
        }
    }
  }

  fun updateBadgeUrl(avatarUrl: String) {
    squadBadge = avatarUrl
  }

  fun updateSquad() {
    val url = squadBadge ?: return
    // Before the query returns, badges is empty, so any pick makes this return silently.
    val badge = badges.find { it.url == url } ?: return
    val squad = squadManager.getAllSquads().find { it.publicId == squadId } ?: return
    val squadUiModel = squad.toUiModel()

    viewModelScope.launch(handler) {
      // Null ids are sent as Absent; the middle field is always Absent.
      val result = remoteRepository.fetchQuery(
        UpdateSquadBadgeMutation(
          SquadInput(
            squadUiModel.id.let { id -> if (id == null) Optional.Absent else Optional.Present(id) },
            Optional.Absent,
            badge.id.let { id -> if (id == null) Optional.Absent else Optional.Present(id) }
          )
        )
      )

      if (result.isFailure) {
        _state.value = State.onError
      }
      if (result.isSuccess) {
        result.getOrNull()?.let { data ->
          val updatedSquad = squadManager.getAllSquads().find { it.publicId == squadId }
          // The squad is read again after the request; if it is gone, nothing is stored and no
          // state is emitted.
          if (updatedSquad != null) {
            squadManager.updateSquad(
              updatedSquad.copy(
                squadAvatar = SquadMapper.mapReference(
                  data.squadUpdate?.squadAvatar?.avatar
                )
              )
            )
            _state.value = State.updateSuccess(squadUiModel.id)
          }
        }
      }
    }
  }

  sealed class State {
    data class updateSuccess(val squadId: String) : State()
    object onError : State()
    data class setAvatarList(val avatars: List<String>, val initialBadge: String) : State()
  }
}
