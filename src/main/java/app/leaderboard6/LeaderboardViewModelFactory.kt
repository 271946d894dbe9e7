/*
 * ViewModelProvider factory that builds the leaderboard detail view model for one leaderboard id
 * and origin, using the factory from a Hilt entry point.
 */
package app.leaderboard6

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class LeaderboardViewModelFactory(
    private val activity: Activity,
    private val leaderboardId: String,
    private val origin: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = dagger.hilt.android.EntryPointAccessors.fromActivity(activity, LeaderboardComponent::class.java)
        // modelClass is never checked and the cast to T is unchecked, so callers must ask for the
        // detail view model's type.
        @Suppress("UNCHECKED_CAST")
        return component.leaderboardDetailViewModelFactory().create(leaderboardId, origin) as T
    }
}
