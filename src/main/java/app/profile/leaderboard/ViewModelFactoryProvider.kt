/*
 * Exposes the view model's assisted factory from the activity component, so composables can create
 * it.
 */
package app.profile.leaderboard

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ViewModelFactoryProvider {
    fun profileLeaderboardViewModelFactory(): LeaderboardViewModel.LeaderboardViewModelFactory
}
