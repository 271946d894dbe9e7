/*
 * Reads the card count once, when the view model is created, and fills the onboarding state with
 * either the plain description or the refund description and refund count. onButtonClick only
 * emits the Idle effect, and the screen's own state stays as it is.
 */
package com.selmenix.telsato.ui.onboarding

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cards.CardRepository
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import avatar.events.RefundAvatarAssetsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Analytics
import telsato.onboarding.TelsaToOnboardingUiState as OnboardingUiState

class TelsaToOnboardingViewModel(
    private val context: Context,
    private val avatarApiClient: CardRepository
) : ViewModelBase<OnboardingUiState, OnboardingEvent>(OnboardingUiState()) {

    init {
        // Runs in viewModelScope, so it is cancelled along with the view model. A failed count
        // changes nothing, and the state stays at the default OnboardingUiState().
        viewModelScope.launch(Dispatchers.Default) {
            avatarApiClient.countCards().onSuccess { avatarCount ->
                if (avatarCount == 0) {
                    updateUiState {
                        copy(
                            descriptionText = context.getString(R.string.avatar_onboarding_description),
                            diamondsRefundCount = 0
                        )
                    }
                } else {
                    // Existing avatars are refunded, so the description explains the refund
                    Analytics.trackEvent(RefundAvatarAssetsEvent(amount = avatarCount))
                    // For a count of 3, the analytics event carries amount 3 and
                    // diamondsRefundCount becomes 3.
                    updateUiState {
                        copy(
                            descriptionText = context.getString(R.string.avatar_onboarding_refund_description),
                            diamondsRefundCount = avatarCount
                        )
                    }
                }
            }
        }
    }

    /** The call to action ends the onboarding: the screen closes on the Idle effect. */
    fun onButtonClick() {
        sendUiEffect(OnboardingEvent.Idle)
    }
}
