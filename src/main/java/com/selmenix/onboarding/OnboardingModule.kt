package com.selmenix.onboarding

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the onboarding screens, which resolve their view models through Koin. */
val onboardingModule = module {
    viewModel { OnBoardingViewModel() }
}
