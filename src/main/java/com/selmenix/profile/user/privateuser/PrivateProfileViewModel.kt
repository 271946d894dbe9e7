/*
 * Builds the private profile screen state from the synced user and a dialog flag, and turns
 * matching deeplinks into a navigation effect. The click and dismiss methods only flip the flag,
 * and the combined flow started in onStart rebuilds the state from it.
 */
package com.selmenix.profile.user.privateuser

import account.sync.UserSync
import deeplink.AvatarDeeplinkEditorItemResponse
import deeplink.AvatarEditorDeeplinkResponse
import deeplink.TelsaToDeeplinkResponse
import app.deeplink2.DeeplinkManager
import app.logging.Analytics
import clubcard.ClubCardDialogUiState
import clubcard.ClubCardUiStateMapper
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import privateprofile.ui.PrivateProfileUiState
import kotlinx.coroutines.Dispatchers
import app.ui4.launchCollection

class PrivateProfileViewModel(
	private val userManager: UserSync,
	private val deeplinkManager: DeeplinkManager,
	private val clubCardConverter: ClubCardUiStateMapper,
	private val trackingService: Analytics.TrackingEventListener,
) : ViewModelBase<PrivateProfileUiState, UiEffect>(PrivateProfileUiState()) {
	
	/**
	 * Drives showClubCardDialog rather than any loading indicator. It starts false, so the dialog
	 * stays hidden until the first click.
	 */
	val loadingState = MutableStateFlow(false)

	/** The club card was tapped: its dialog shows (the state's showClubCardDialog follows loadingState). */
	fun onCardClubClick() {
		loadingState.value = true
	}

	/** The club card dialog was dismissed. */
	fun onDismissClubCardDialog() {
		loadingState.value = false
	}
	
	override fun onStart(coroutineScope: CoroutineScope) {
		super.onStart(coroutineScope)
		// Deeplink collection runs in its own coroutine so the state collection below still
		// starts. All three matched deeplink kinds send the same OpenTelsaTo effect.
		coroutineScope.launch {
			deeplinkManager.collectMatches { noArgDeeplink ->
				when (noArgDeeplink) {
					TelsaToDeeplinkResponse -> {
						sendUiEffect(UiEffect.OpenTelsaTo)
					}
					AvatarEditorDeeplinkResponse -> {
						sendUiEffect(UiEffect.OpenTelsaTo)
					}
					is AvatarDeeplinkEditorItemResponse -> {
						sendUiEffect(UiEffect.OpenTelsaTo)
					}
				}
				false
			}
		}
		
		// Each new user or flag value replaces the whole state instead of copying the previous
		// one. For example, a user with three newCards and a true flag gives cardsNumber 3 and a
		// visible dialog.
		combine(
			userManager.userFlow,
			loadingState,
		) { user, isRefreshing ->
			updateUiState {
				PrivateProfileUiState(
					user = user,
					cardsNumber = user.newCards.size,
					showClubCardDialog = isRefreshing,
					clubCardDialog = ClubCardDialogUiState(
						showGetBanner = false,
						card = clubCardConverter.map(user),
					)
				)
			}
		}.launchCollection(coroutineScope, Dispatchers.Default)
	}
}
