/*
 * Compose effect result whose disposal starts a leaderboard notification sync on
 * Dispatchers.Default.
 */
package ixdabex

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.viewModelScope
import com.selmenix.challenges.ixdabex.PublicChallengesViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class PublicChallengesDisposable(
    private val viewModel: PublicChallengesViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        // viewModelScope outlives the composable, so the sync keeps running after disposal until
        // the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            LeaderboardNotificationSync(viewModel)
        }
    }
}
