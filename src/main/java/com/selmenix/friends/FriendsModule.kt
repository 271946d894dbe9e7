package com.selmenix.friends

import api.GraphQlClient
import com.selmenix.social.AppComponent
import da.FriendsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the friends tab; the GraphQL client is the app component's singleton. */
val friendsModule = module {
    viewModel { FriendsViewModel(get<AppComponent>().graphQlClientProvider.get()) }
}
