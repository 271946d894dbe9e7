/*
 * Drives a screen where a user types a squad code, previews the squad it names and joins it. Typed
 * text goes into a text flow; once it reaches six characters, a GraphQL query fills a separate
 * squad-info flow with either a preview or an error message. onStart combines both flows into the
 * UI state, and joining is allowed only while the info is a normal preview. joinSquad reads the
 * current text, calls the join service, reports success as a UI effect and then refreshes the home
 * squads. Server error codes from both paths become one error message in the info flow.
 */
package com.selmenix.squad.join

import account.sync.UserSync as UserManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import api.handleServerErrors
import app.graphql.SquadInfosAndroidQuery
import app.squads.SquadsRepository
import app.ui4.launchCollection
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import squad.AvatarItem
import squad2.SquadJoinService

class SquadEnterCodeViewModel(
    private val appContext: Context,
    private val squadManager: SquadsRepository,
    private val remoteRepository: GraphQlClient,
    private val joinSquadUseCase: SquadJoinService,
    private val userManager: UserManager
) : ViewModelBase<SquadEnterCodeUiState, SquadJoinUiEffect>(
    SquadEnterCodeUiState()
) {
    /**
     * Holds the raw code as typed; updateText writes it and onStart reads it to build the UI
     * state.
     */
    private val _textFlow: MutableStateFlow<String> = MutableStateFlow("")
    val textFlow : StateFlow<String>
        get() = _textFlow

    /**
     * Starts as a non-loading placeholder, and updateText resets it to that whenever the text
     * drops below six characters.
     */
    private val currentSquadInfoState : MutableStateFlow<SquadInfoViewState> =
        MutableStateFlow(SquadInfoViewState.placeholder(isLoading = false))

    /**
     * Holds the latest lookup, so a new keystroke cancels it before a slower, older query can
     * overwrite the info for the current text.
     */
    private var lookupJob: Job? = null

    private suspend fun checkSquadExist(code : String) {
        showLoading(true)
        // The code is sent uppercased, so "abc123" is queried as "ABC123".
        val response = remoteRepository.fetchOperation(SquadInfosAndroidQuery(code.uppercase()))
                .handleServerErrors { codes ->
                   showLoading(false)
                   handleResponses(responseCodes = codes)
                }
                .onSuccess { data ->
                    showLoading(false)
                    // An empty squad in a successful response is shown with the same message as
                    // the SQUAD_NOT_FOUND code.
                    if (data.squad == null) {
                        currentSquadInfoState.emit(SquadInfoViewState.onError(appContext.getString(R.string.squad_join_error)))
                        return
                    }
                    // Avatars without a 2D image get an empty URL.
                    val avatars = data.squad.users.map {  avatar ->
                        AvatarItem.Avatar(avatar.user.squadUser.publicId, avatar.user.squadUser.avatar2d ?: "")
                    }
                    // Shows at most five member avatars; the remaining ones are summarized as "+N"
                    currentSquadInfoState.emit( SquadInfoViewState.normal(
                        data.squad.name,
                        data.squad.avatar?.url ?: "",
                        members = avatars.map { it.url }.take(5),
                        restCount = if (avatars.count() > 5) "+${avatars.count() - 5}" else null)
                    )
                }
    }

    /**
     * The first matching code in the order listed wins, so a list containing both SQUAD_LEAGUE and
     * SQUAD_NOT_FOUND shows squad_join_error.
     */
    private fun handleResponses(responseCodes : List<String>) {
        val message = when {
            responseCodes.contains("SQUAD_NOT_FOUND") -> R.string.squad_join_error
            responseCodes.contains("SQUAD_LEAGUE") -> R.string.join_squad_error_league_message
            responseCodes.contains("SQUAD_USER_EXISTS") -> R.string.error_code_squad_user_exist
            else -> R.string.common_error_message
        }

        viewModelScope.launch {
            currentSquadInfoState.emit(SquadInfoViewState.onError(appContext.getString(message)))
        }
    }

    /**
     * The update runs in its own coroutine, so it may land after the caller has continued.
     */
    private fun showLoading(isLoading: Boolean) {
        viewModelScope.launch {
            updateUiState { copy(isLoading = isLoading) }
        }
    }
    
    fun joinSquad() {
        val code = textFlow.value
        viewModelScope.launch {
            // If the typed code matches the publicId of a squad the user is already in, the error
            // shows and the join service is never called.
            val squadThatUserAlreadyIn = squadManager.getUserSquads().find { it.publicId == code }
            if (squadThatUserAlreadyIn != null) {
                currentSquadInfoState.emit(SquadInfoViewState.onError(appContext.getString(R.string.error_code_squad_user_exist)))
                return@launch
            }
            showLoading(true)
            val response = joinSquadUseCase.joinSquad(
                code,
                isInviteSquad = null,
                trackingMethod = "code"
            )
                .handleServerErrors { codes ->
                    showLoading(false)
                    handleResponses(codes)
                }
                .onSuccess {
                    sendUiEffect(SquadJoinUiEffect.squadJoinSuccess)
                }

            // Loading is cleared and home squads are refetched after both failure and success.
            showLoading(false)
            squadManager.fetchHomeSquads()
        }
    }

    override fun onStart(coroutineScope : CoroutineScope) {
        super.onStart(coroutineScope)
        // For example, text "AB12CD" with a normal preview gives an enabled state, while an error
        // or placeholder keeps it disabled.
        textFlow.combine(currentSquadInfoState, transform = { text, info -> SquadEnterCodeUiState(
            code = text,
            isEnable = info is SquadInfoViewState.normal,
            infoState = info
        ) })
            .onEach { queryState ->
                updateUiState {
                    copy(
                        code = queryState.code,
                        isEnable = queryState.isEnable,
                        infoState = queryState.infoState)
                }
            }
            .launchCollection(coroutineScope, dispatcher = Dispatchers.Main)
    }

    fun updateText(newText : String) {
        // Input longer than six characters is never stored, so the shown code stays at most six
        // characters, and it leaves the lookup untouched.
        if (newText.length > 6) return
        viewModelScope.launch(Dispatchers.Main) { _textFlow.emit(newText) }
        lookupJob?.cancel()
        lookupJob = viewModelScope.launch {
            // A complete code has six characters; look it up once, reset the info while it is shorter
            if (newText.length == 6 && currentSquadInfoState.value is SquadInfoViewState.placeholder) {
                checkSquadExist(newText)
            }
            else if (newText.length < 6) {
                showLoading(false)
                currentSquadInfoState.emit(SquadInfoViewState.placeholder(isLoading = false))
            }
        }
    }
}
