/*
 * Holds the state for naming a new squad, choosing its avatar and creating it. Avatars load once
 * when the view model is built, and one is picked at random. Name, avatar and pending flag live in
 * three state flows that onResume merges into the UI state. createSquad reads their current
 * values, calls the repository and reports the outcome through one-off UI effects.
 */
package com.selmenix.squad.ui.create

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import com.selmenix.squad.model.CustomiseSquadUi
import com.selmenix.squad.tracking.CreateSquadTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.logging.Analytics.TrackingEventListener
import app.model.SquadAvatar
import app.squad2.SquadRepository
import app.squads.SquadsRepository
import ui.launchCollection

private const val MAX_CHAR_SQUAD = 28

class CustomiseSquadViewModel(
	private val appContext: Context,
	private val squadApiClient: SquadRepository,
	private val trackingService: TrackingEventListener,
	private val squadManager: SquadsRepository
) : ViewModelBase<CustomiseSquadUi, CustomiseSquadUiEffetcs>(CustomiseSquadUi()) {
	
	companion object {
		/**
		 * Used only as the limit in the counter text, so a 5-letter name shows 5 against 28.
		 */
		private const val SQUAD_NAME_MAX_CHAR_COUNT = 28
	}
	
	/**
	 * Filled only after a successful, non-empty load; until then reloadAvatar's random() throws
	 * and ends in the error effect.
	 */
	private var _squadAvatars: List<SquadAvatar> = emptyList()
	private val _squadName: MutableStateFlow<String> = MutableStateFlow("")
	private val _squadAvatar: MutableStateFlow<SquadAvatar?> = MutableStateFlow(null)
	private val _pendingCreation: MutableStateFlow<Boolean> = MutableStateFlow(false)
	
	init {
		//Load all avatars
		viewModelScope.launch(Dispatchers.Default) {
			val fetchResult: Result<List<SquadAvatar>> = squadApiClient.getSquadCategories()
			// A failed fetch and an empty list give the same error, and the avatar stays null.
			if (fetchResult.isFailure) {
				sendUiEffect(CustomiseSquadUiEffetcs.Error(appContext.getString(R.string.common_error_message)))
			}
			fetchResult.onSuccess { squadAvatars ->
				if (squadAvatars.isEmpty()) {
					sendUiEffect(CustomiseSquadUiEffetcs.Error(appContext.getString(R.string.common_error_message)))

				} else {
					// Set a random initial avatar
					_squadAvatar.emit(squadAvatars.random())
					_squadAvatars = squadAvatars
				}
			}
		}
	}
	
	fun createSquad() {
		viewModelScope.launch(Dispatchers.Default) {
			// Set for the whole call and cleared at the end on both the error path and the request
			// path.
			_pendingCreation.emit(true)
			val squadName = _squadName.value
			val avatarId = _squadAvatar.value?.id
			// A blank avatar id counts as missing, the same as null.
			if (squadName.isBlank() || avatarId.isNullOrBlank()) {
				sendUiEffect(CustomiseSquadUiEffetcs.Error(appContext.getString(R.string.common_error_message)))
			} else {
				val squadCreateResult = squadApiClient.fetchSquad(squadName = squadName, avatarUrl = avatarId)
				if (squadCreateResult.isFailure) {
					sendUiEffect(CustomiseSquadUiEffetcs.Error(appContext.getString(R.string.common_error_message)))
				}
				squadCreateResult.onSuccess {
					trackingService.onEvent(CreateSquadTrackingEvent.CreateSquad)
					// The repository is updated before SquadCreated is sent.
					squadManager.updateSquad(it)
					sendUiEffect(CustomiseSquadUiEffetcs.SquadCreated(it.publicId))
				}
			}
			_pendingCreation.emit(false)
		}
	}
	
	override fun onResume(coroutineScope: CoroutineScope) {
		super.onResume(coroutineScope)
		// combine emits only once all three flows have a value, and filterNotNull holds it back
		// until an avatar is set.
		combine(
			_squadName,
			_squadAvatar.filterNotNull(),
			_pendingCreation
		) { squadName, squadAvatar, pendingCreation ->
			updateUiState {
				// The fourth argument lets creation be enabled only for a non-empty name.
				CustomiseSquadUi(
					false,
					squadName,
					appContext.getString(
						R.string.create_squad_out_of_char,
						squadName.length,
						SQUAD_NAME_MAX_CHAR_COUNT
					),
					squadName.isNotEmpty(),
					squadAvatar.url,
					pendingCreation
				)
			}
		}.launchCollection(coroutineScope, Dispatchers.Default)
	}
	
	fun onSquadNameChange(squadName: String) {
		viewModelScope.launch(Dispatchers.Default) {
			_squadName.emit(squadName)
		}
	}
	
	fun reloadAvatar() {
		viewModelScope.launch(Dispatchers.Default) {
			// runCatching turns the throw from random() on an empty list into the error effect.
			runCatching {
				// Ensure I pick a new avatar to be shown (show a different avatar to user)
				val currentSquadAvatar = _squadAvatar.value
				var newSquadAvatar: SquadAvatar
				// Redraws until the pick differs from the current avatar, unless no other exists:
				// with [A] and current A it returns A after one draw.
				do {
					newSquadAvatar = _squadAvatars.random()
				} while (newSquadAvatar == currentSquadAvatar && _squadAvatars.any { it != currentSquadAvatar })
				newSquadAvatar
			}.onSuccess {
				_squadAvatar.emit(it)
			}.onFailure {
				sendUiEffect(CustomiseSquadUiEffetcs.Error(appContext.getString(R.string.common_error_message)))
			}
		}
	}

}
