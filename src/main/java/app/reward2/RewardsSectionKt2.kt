/*
 * Draws the rewards screen by filling it with a radial gradient inside system-bar padding and
 * passing the rewards list and title from RewardsUiState to RewardsCards. The trailing lambda
 * given to RewardsCards publishes RewardDisplayedEvent to the coordinator taken from the
 * composition local, then navigates up.
 */
package app.reward2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.steps.LocalStartingStepsScheduler as LocalRewardEventCoordinator
import app.steps.RewardDisplayedEvent
import com.selmenix.libraries.navigation.domain.RewardsUiState
import androidx.compose.foundation.layout.systemBarsPadding
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun RewardsSection(navigator: DestinationsNavigator, rewards: RewardsUiState) {
    val coordinator = LocalRewardEventCoordinator.current
    // The brush is rebuilt on every recomposition, and its radius of 1000f is in pixels, not dp.
    val gradientBrush = Brush.radialGradient(
        listOf(Color(0xFFAD28FF), Color(0xFF330264)),
        radius = 1000f
    )
    RewardsCards(
        Modifier.fillMaxSize().background(gradientBrush).systemBarsPadding(),
        rewards.rewards,
        rewards.title
    ) {
        // The displayed event is reported before navigator.navigateUp() runs, so it is recorded before any
        // screen change that call makes.
        coordinator.publish(RewardDisplayedEvent)
        navigator.navigateUp()
    }
}
