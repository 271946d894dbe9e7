package com.selmenix.onboarding

import com.selmenix.social.AppComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selection.CountryViewModel

/** Koin bindings of the onboarding screens, which resolve their view models through Koin. */
val onboardingModule = module {
    viewModel { OnBoardingViewModel(get<AppComponent>().inboxManagerProvider.get()) }
    viewModel { CountryViewModel() }
}
