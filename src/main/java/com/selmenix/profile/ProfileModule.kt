package com.selmenix.profile

import com.selmenix.social.AppComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import rb.ProfileViewModel

/** Koin bindings of the profile tab; the user comes from the app component's singleton. */
val profileModule = module {
    viewModel { ProfileViewModel(get<AppComponent>().userManagerProvider.get()) }
}
