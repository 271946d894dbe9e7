/*
 * A handler for a rewards UI state that does nothing with its argument.
 */
package app.error

import com.selmenix.libraries.navigation.domain.RewardsUiState

object IgnoreRewardsStateLambda : (RewardsUiState) -> Unit {
    override fun invoke(p: RewardsUiState) {}
}
