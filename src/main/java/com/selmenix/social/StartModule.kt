package com.selmenix.social

import account.sync.UserSync
import api.GraphQlClient
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.selmenix.common.ActivityViewModel
import com.selmenix.data.managers.SharedPrefs
import ic.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin bindings of the start screens. Singletons come from the Hilt-style AppComponent, so both
 * injection styles share one instance of each.
 */
val startModule = module {
    single { (androidApplication() as App).component }
    single<SharedPrefs> { get<AppComponent>().sharedPrefsProvider.get() }
    single<GraphQlClient> { get<AppComponent>().graphQlClientProvider.get() }
    single<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
    viewModel { SplashViewModel(get()) }
    viewModel { ActivityViewModel(get(), get<AppComponent>().userManagerProvider.get(), get<GraphQlClient>().errorManager.errorEventsFlow) }
}
