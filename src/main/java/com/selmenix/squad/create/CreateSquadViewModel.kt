/*
 * Drives squad creation. On construction it fetches the squad avatars through the GraphQL client
 * and posts them as a setAvatarList state. The UI then stores the chosen avatar id through
 * updateBadgeUrl, and createSquad sends the name and that id as a mutation. Observers learn the
 * outcome only through the state LiveData, as creationSuccess or onError. Exceptions thrown inside
 * the launched coroutines go to handler, which only logs them, so they post no state.
 */
package com.selmenix.squad.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import analytics.AppLogger
import app.graphql.CreateSquadMutation
import api.GraphQlClient as RemoteRepository
import app.graphql.SquadAvatarsAndroidQuery as SquadAvatarsQuery
import app.graphql.extractErrorCodes

class CreateSquadViewModel(private val remoteRepository: RemoteRepository) : ViewModel() {

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> get() = _state

    private var squadBadge: String? = null
    private var avatarsLoaded = false
    /**
     * Passed to every launch here, so a failed query or mutation is logged instead of crashing,
     * and observers see no new state.
     */
    val handler: CoroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogWriter.d(exception, "😡exception $exception")
        }
    }

    init {
        loadAvatars()
    }

    private fun loadAvatars() {
        viewModelScope.launch(handler) {
            val squadAvatar = remoteRepository.apolloClient.query(SquadAvatarsQuery()).execute()
            squadAvatar.data?.squadAvatars?.let { avatars ->
                val badgeList = avatars.map {
                    BadgeModel(it.id, it.url)
                }
                // This is set only when the response carries an avatar list, so a failed or empty
                // fetch lets createSquad retry loading.
                avatarsLoaded = true
                _state.value = State.setAvatarList(badgeList)
            }
        }
    }

    data class BadgeModel(val id: String, val url: String)

    /**
     * An empty name posts onError, but a missing badge returns without posting anything, after
     * asking for the avatars again if they never loaded.
     */
    fun createSquad(squadName: String) {
        /**
         * Only an empty name is rejected, so a whitespace-only name still reaches the mutation.
         */
        if (squadName.isEmpty()) {
            _state.value = State.onError
            return
        }
        if (squadBadge == null) {
            if (!avatarsLoaded) loadAvatars()
            return
        }

        viewModelScope.launch(handler) {
            // The non-null assertion relies on the null check above, because the badge is read
            // when the coroutine runs.
            val response = remoteRepository.apolloClient.mutation(CreateSquadMutation(squadName, squadBadge!!)).execute()

            when {
                response.hasErrors() -> {
                    AppLogger.logError("error server", mapOf("code" to i9.g_2(response).extractErrorCodes().joinToString("|")))
                    _state.value = State.onError
                }
                else -> {
                    AppLogger.logInfo("create squad")
                    // A response without errors still counts as failure unless it returns the new
                    // squad's publicId.
                    if (response.data?.squadCreate?.squad?.publicId != null) {
                        _state.value = State.creationSuccess
                    } else {
                        _state.value = State.onError
                    }
                }
            }
        }
    }

    /**
     * This stores the avatar id, not a URL, and createSquad sends it as the badge.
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
