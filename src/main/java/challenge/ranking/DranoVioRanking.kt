/*
 * Shows the ranking for one challenge. It builds its view model through a Hilt entry point keyed
 * by challengeId, binds the view model to the lifecycle, and passes each ChallengeEffect to one of
 * the two navigation callbacks. It then draws the ranking list, with a rewards summary over the
 * bottom when the state has a personal ranking.
 */
package challenge.ranking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.viewmodel.flow.findActivity as currentActivity
import app.lifecycle.collectWithLifecycle
import dagger.hilt.android.EntryPointAccessors
import app.leaderboard.ui.RankingList as RankingArchiveScreen
import app.leaderboard.ui.RewardsSummary

@Composable
fun DranoVioRanking(
    modifier: Modifier = Modifier,
    challengeId: String,
    openProfile: () -> Unit,
    openPublicProfile: (String) -> Unit,
) {

    // Without a hosting activity the view model cannot be resolved, so nothing is shown.
    val activity = currentActivity() ?: return

    // The factory keeps activity and challengeId. viewModel() calls it only when no stored
    // DranoVioEndedViewModel exists yet; on later recompositions the stored instance is returned
    // and the factory is not used again.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModelFactoryProvider = EntryPointAccessors.fromActivity(
                activity,
                FactoryProvider::class.java
            )
            // The cast holds only because the single caller requests
            // DranoVioEndedViewModel; any other class would throw ClassCastException where
            // the result is used.
            return viewModelFactoryProvider.dranoVioDetailsViewModelFactory().create(challengeId) as T
        }
    }
    val viewModel = viewModel<DranoVioEndedViewModel>(factory = factory)

    viewModel.BindLifecycle()

    viewModel.collectWithLifecycle { effect ->
        when (effect) {
            ChallengeEffect.OpenProfile -> openProfile()
            is ChallengeEffect.OpenPublicProfile -> openPublicProfile(effect.publicId)
        }
    }


    // collectAsState without an initial value starts from the flow's current value, so the first
    // frame already shows the view model's latest state.
    val state by viewModel.uiStateFlow.collectAsState()

    Box(modifier = modifier) {
        RankingArchiveScreen(
            modifier = modifier.padding(horizontal = 16.dp),
            rankings = state.ranking,
            pagingDelegate = viewModel.rankingPager,
            onUserClick = viewModel::onUserClick,
            onRewardsClick = { },
        )

        // Shown only when userPersonnalRanking is non-null. As the Box's later child it is drawn
        // over the list, pinned to the bottom center.
        state.userPersonnalRanking?.let {
            RewardsSummary(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 20.dp)
                    .padding(horizontal = 16.dp),
                state = it,
                onRewardsClick = { },
            )
        }

    }

}
