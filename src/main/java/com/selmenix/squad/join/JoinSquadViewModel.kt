/*
 * Backs a join-squad screen: it looks up a squad by id to preview its name, avatar and members,
 * then joins a squad by public id and reports each outcome through state. Both calls send a
 * GraphQL request through the remote repository's Apollo client on viewModelScope with the shared
 * handler, and both turn server error codes into a SquadJoinFailed state through handleResponses.
 * Only joinSquad drives isLoading, and it refreshes the squad list and then the user before
 * reporting success.
 */
package com.selmenix.squad.join

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.SquadMembers.SquadMember
import com.apollographql.apollo3.api.ApolloResponse
import app.squads.SquadsRepository as SquadManager
import account.sync.UserSync as UserManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import analytics.AppLogger
import api.GraphQlClient as RemoteRepository
import app.graphql.JoinSquadWithReturnMutation
import app.graphql.SquadInfosAndroidQuery
import app.graphql.extractErrorCodes
import logging.LogWriter

class JoinSquadViewModel(private val remoteRepository: RemoteRepository,
                         private val squadManager: SquadManager,
                         private val userManager: UserManager) : ViewModel() {


    /**
     * Exceptions thrown while awaiting are logged; only joinSquad also emits a failure State for them.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        LogWriter.d(exception, "\uD83D\uDE21exception $exception")
    }
    /**
     * Carries one outcome at a time; each request overwrites the previous value rather than
     * queueing it.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state

    /**
     * Starts false and is set only by joinSquad, so a lookup shows no loading.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Codes are checked in a fixed priority, so ["SQUAD_LEAGUE", "SQUAD_NOT_FOUND"] gives
     * NOT_FOUND. An empty list or any unlisted code falls through to UNKOWN.
     */
    private fun handleResponses(errors: List<String>){
        if(errors.contains("SQUAD_NOT_FOUND")){
            _state.value = State.SquadJoinFailed(ErrorType.NOT_FOUND)
        } else if(errors.contains("SQUAD_LEAGUE")){
            _state.value = State.SquadJoinFailed(ErrorType.LEAGUE)
        } else if(errors.contains("SQUAD_USER_EXISTS")){
            _state.value = State.SquadJoinFailed(ErrorType.SQUAD_ALREADY)
        } else {
            _state.value = State.SquadJoinFailed(ErrorType.UNKOWN)
        }
    }

    fun checkSquadExist(squadId: String) {
        viewModelScope.launch(handler) {
            // The id is uppercased before sending, so "ab12" is looked up as "AB12".
            val query = remoteRepository.apolloClient.query(SquadInfosAndroidQuery(squadId.uppercase()))
            val deferred = query.execute()

            if (deferred.hasErrors()){
                handleResponses(deferred.errors())
                return@launch
            }

            // A response with neither errors nor a squad is reported as noSquadFound, not as a
            // failure. A member without a 2D avatar gets an empty string.
            deferred.data?.squad?.let {
                val members = it.users.map {
                    val member = it.user.squadUser
                    SquadMember(member.name, member.avatar2d ?: "") }
                _state.value = State.showSquadInfos(it.publicId, it.name, it.avatar?.url ?: "", members)
            } ?:run { _state.value = State.noSquadFound }
        }
    }

    fun joinSquad(publicId: String) {
        // Joining a squad already in the local list fails at once, without a network call or a
        // loading state.
        if(squadManager.getSquads().any { it.publicId == publicId }) {
            _state.value = State.SquadJoinFailed(ErrorType.SQUAD_ALREADY)
            return
        }
        _isLoading.value = true
        viewModelScope.launch(handler) {
            val mutation = remoteRepository.apolloClient.mutation(JoinSquadWithReturnMutation(publicId))
            val deferred = try {
                mutation.execute()
            } catch (e: Exception) {
                _isLoading.value = false
                _state.value = State.SquadJoinFailed(ErrorType.UNKOWN)
                throw e
            }
            _isLoading.value = false

            if (deferred.hasErrors()){
                // All error codes are logged as one "|"-joined string, e.g.
                // "SQUAD_LEAGUE|SQUAD_USER_EXISTS".
                AppLogger.log("error server", mapOf("code" to deferred.errors().joinToString ( "|" )))
                handleResponses(deferred.errors())
                AppLogger.log("join squad", mapOf("method" to "code", "success" to !deferred.hasErrors()))
                return@launch
            }
            AppLogger.log("join squad", mapOf("id" to publicId, "method" to "code", "success" to !deferred.hasErrors()))

            // Success is reported only when the response carries the joined squad's public id and
            // refreshSquads returns a non-null list. Otherwise no state is emitted.
            deferred.data?.squadJoin?.squad?.publicId?.let {
                val squads = squadManager.refreshSquads()
                squads?.let {
                    // The user is refreshed before SquadJoinedSuccess is set, so observers react
                    // only after both refreshes.
                    userManager.refreshUser()
                    _state.value = State.SquadJoinedSuccess
                }
            }
        }
    }

    /** The error codes of the response, as RequestHandler reads them. */
    private fun <D : i9.b0_2.a_2> ApolloResponse<D>.errors() = i9.g_2(this).extractErrorCodes()

    sealed class State {
        data class showSquadInfos(val id: String, val name:String, val avatarUrl: String, val members: List<SquadMember>): State()
        object noSquadFound : State()
        data class SquadJoinFailed(val errorType: ErrorType): State()
        object SquadJoinedSuccess: State()
    }

    /**
     * UNKOWN covers thrown exceptions and any error code that handleResponses does not match.
     */
    enum class ErrorType {
        NOT_FOUND, LEAGUE, SQUAD_ALREADY, UNKOWN
    }
}
