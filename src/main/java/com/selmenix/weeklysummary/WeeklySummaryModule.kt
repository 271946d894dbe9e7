package com.selmenix.weeklysummary

import com.selmenix.social.AppComponent
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.WeeklyRecapShareViewModel
import viewmodel.WeeklySummaryViewModel

/** Koin bindings of the weekly recap screens; the GraphQL client is the one the start registers, the user manager the app component's. */
val weeklySummaryModule = module {
    viewModel { WeeklySummaryViewModel(get(), get<AppComponent>().userManagerProvider.get()) }
    viewModel { WeeklyRecapShareViewModel(androidApplication(), get(), get<AppComponent>().userManagerProvider.get()) }
}
