package com.selmenix.profile.user.privateuser

import account.sync.UserSync
import deeplink.AvatarDeeplinkEditorItemResponse
import app.deeplink.NoArgDeeplinkResponse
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
import q70.a1_2
import util.flow.launchCollection

class PrivateProfileViewModel(
	private val userManager: UserSync,
	private val deeplinkManager: DeeplinkManager,
	private val clubCardConverter: ClubCardUiStateMapper,
	private val trackingService: Analytics.TrackingEventListener,
) : ViewModelBase<PrivateProfileUiState, UiEffect>(PrivateProfileUiState()) {
	
	/**
	 * Starts false, so the first combined state reports not refreshing until this flow changes.
	 */
	val loadingState = MutableStateFlow(false)
	
	override fun onStart(coroutineScope: CoroutineScope) {
		super.onStart(coroutineScope)
		// Launched on its own so the combine below is set up without waiting on this collection.
		coroutineScope.launch {
			deeplinkManager.collectMatches { noArgDeeplink ->
				when (noArgDeeplink) {
					NoArgDeeplinkResponse.TelsaTo -> {
						sendUiEffect(UiEffect.OpenTelsaTo)
					}
					NoArgDeeplinkResponse.ChangePassword -> {
						sendUiEffect(UiEffect.OpenTelsaTo)
					}
					is AvatarDeeplinkEditorItemResponse -> {
						sendUiEffect(UiEffect.OpenTelsaTo)
					}
				}
				false
			}
		}
		
		// Emits again whenever either the user or the loading flag changes. Each emission replaces
		// the whole UI state, so the OTP dialog flag goes back to false every time.
		combine(
			userManager.collectingFlow,
			loadingState,
		) { user, isRefreshing ->
			updateUiState {
				PrivateProfileUiState(
					userState = user,
					numberOfRedeemedCpns = user.newCards.size,
					isRefreshing = isRefreshing,
					clubCardDialogState = ClubCardDialogUiState(
						isOtpDialogShown = false,
						clubCardBarcodeUiState = clubCardConverter.map(user),
					)
				)
			}
		}.launchCollection(coroutineScope, a1_2.a)
	}
}
