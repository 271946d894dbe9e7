/*
 * Hands ViewModelProvider a view model built from key by the activity's Hilt entry-point factory.
 */
package app.rewards4

import dagger.hilt.android.EntryPointAccessors
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ComposeViewModelFactory(
    private val activity: Activity,
    private val key: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val entryPoint = EntryPointAccessors.fromActivity(activity, RewardsStateHolder::class.java)
        // modelClass is ignored, so the unchecked cast relies on callers asking for the type this
        // factory builds.
        return entryPoint.leaderboardViewModelFactory().create(key) as T
    }
}
