package com.selmenix.squad.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import j9.await
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import analytics.AppLogger
import u9.CreateSquadMutation
import u9.RemoteRepository
import u9.SquadAvatarsQuery
import u9.errors

class CreateSquadViewModel(private val remoteRepository: RemoteRepository) : ViewModel() {

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> get() = _state

    private var squadBadge: String? = null
    /**
     * Failures in either launch, including from await, are only logged; no State is posted, so
     * observers keep the last value.
     */
    val handler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogWriter.d(exception, "😡exception $exception")
        }
    }

    init {
        viewModelScope.launch(handler) {
            val squadAvatar = remoteRepository.apolloClient().query(SquadAvatarsQuery()).await()
            // When the reply has no data or no avatars list, no state is posted.
            squadAvatar.data?.avatars?.let { avatars ->
                val badgeList = avatars.map {
                    BadgeModel(it.id, it.url)
                }
                _state.value = State.setAvatarList(badgeList)
            }
        }
    }

    data class BadgeModel(val id: String, val url: String)

    /**
     * An empty name posts onError, but a missing badge returns without posting anything.
     */
    fun createSquad(squadName: String) {
        if (squadName.isEmpty()) {
            _state.value = State.onError
            return
        }
        if (squadBadge == null) {
            return
        }

        viewModelScope.launch(handler) {
            // squadBadge is read when the coroutine runs, so the latest updateBadgeUrl value is
            // sent.
            val response = remoteRepository.apolloClient().mutate(CreateSquadMutation(squadName, squadBadge!!)).await()

            when {
                response.hasErrors() -> {
                    // All server errors go into one "code" value, joined with "|".
                    AppLogger.logError("error server", mapOf("code" to response.errors().joinToString("|")))
                    _state.value = State.onError
                }
                else -> {
                    AppLogger.logInfo("create squad")
                    // A reply without errors still counts as a failure when it has no created
                    // squad id.
                    if (response.data?.createSquad?.id != null) {
                        _state.value = State.creationSuccess
                    } else {
                        _state.value = State.onError
                    }
                }
            }
        }
    }

    /**
     * Stores the avatar id that createSquad sends as the badge.
     */
    fun updateBadgeUrl(avatarId: String) {
        squadBadge = avatarId
    }

    sealed class State {
        object creationSuccess : State()
        object onError : State()
        data class setAvatarList(val badge: List<BadgeModel>) : State()
    }
}
