package app.callbacks

import com.selmenix.libraries.navigation.domain.RewardsUiState

/** Opens the rewards screen for the given rewards; handed to a screen as a dependency. */
fun interface RewardsStateCallback {
    fun render(rewards: RewardsUiState)
}
