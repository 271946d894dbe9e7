/*
 * Backs the country step of onboarding. On resume it marks step 1 in the shared InboxManager and
 * loads the locale's regions into the UI state. When a country is picked through ResultListener,
 * it stores the choice in the same manager and logs it.
 */
package com.selmenix.onboarding.country

import app.locale.Country
import app.country.ui.CountrySelectionUi as CountrySelectionUiState
import app.listener.ResultListener
import app.logging.Analytics
import app.trophy.LocaleRegions
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.InboxManager

class CountrySelectionViewModel(val getLeagueRegions: LocaleRegions,
                                val stepsManager: InboxManager) :
        ViewModelBase<CountrySelectionUiState, Unit>(
                CountrySelectionUiState()), ResultListener {

    override fun onResult(country: Country) {
        stepsManager.selectedCountry = country
        Analytics.logEvent(
                "onboarding_step",
                mapOf(
                        "step name" to "region",
                        "step value" to country.name
                )
        )
    }

    override fun onResume(coroutineScope: CoroutineScope) {
        super.onResume(coroutineScope)
        coroutineScope.launch(Dispatchers.Default) {
            stepsManager.setStep(1)
        }
        // The two launches are independent, so the region list may be published before or after
        // the step is set.
        coroutineScope.launch(Dispatchers.Default) {
            updateUiState { CountrySelectionUiState(getLeagueRegions.regionsForLocale()) }
        }
    }
}
