/*
 * Shows the welcome screen's content for the referral passed in as a navigation argument: in init
 * it picks one of three loaders by referral type and hands it to updateUiState, starting from an
 * empty WelcomeUi.
 */
package com.selmenix.onboarding.ending

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.referral.ui.ReferralType
import app.transition.WelcomeScreenNavArgs
import app.transition.WelcomeUi

class WelcomeViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModelBase<WelcomeUi, Unit>(WelcomeUi()) {
    val referral: WelcomeScreenNavArgs

    init {
        // A missing "referralModel" entry throws at construction, so the view model is never
        // created without a referral.
        referral =
            WelcomeScreenNavArgs(
                savedStateHandle["referralModel"] ?: throw RuntimeException(
                    "'referralModel' argument is mandatory, but was not present!",
                ),
            )
        // viewModelScope cancels this if the view model is cleared before loading ends.
        viewModelScope.launch(Dispatchers.Main) {
            when (referral.referralModel.referalType) {
                ReferralType.FRIEND -> updateUiState(SponsorshipStateLoader(appContext, referral.referralModel))
                ReferralType.SQUAD -> updateUiState(SquadStateLoader(appContext, referral.referralModel))
                ReferralType.NO_BODY,
                -> updateUiState(AloneStateLoader(appContext))
            }
        }
    }
}
