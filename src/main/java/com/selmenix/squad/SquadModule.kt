/*
 * Each viewModel block resolves its inputs when Koin creates the model: the GraphQL client comes
 * straight from the graph, while repositories and the user manager come through the AppComponent's
 * providers.
 */
package com.selmenix.squad

import api.GraphQlClient
import com.selmenix.social.AppComponent
import com.selmenix.squad.create.CreateSquadViewModel
import com.selmenix.squad.join.JoinSquadViewModel
import com.selmenix.squad.usecases.GetSquadItemUiState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin bindings of the squad tab; the repositories are the app component's singletons. */
val squadModule = module {
    viewModel {
        // A single provider call feeds both the view model and the use case, so the two share that
        // repository object.
        val squads = get<AppComponent>().squadsRepositoryProvider.get()
        SquadViewModel(squads, GetSquadItemUiState(get(), squads))
    }
    viewModel { CreateSquadViewModel(get<GraphQlClient>()) }
    viewModel {
        JoinSquadViewModel(get<GraphQlClient>(), get<AppComponent>().squadsRepositoryProvider.get(),
            get<AppComponent>().userManagerProvider.get())
    }
}
