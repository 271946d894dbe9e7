/*
 * Functional interface whose invoke receives a RewardsUiState; lambdas can implement it.
 */
package callbacks

import com.selmenix.libraries.navigation.domain.RewardsUiState

fun interface RewardsStateCallback {
    operator fun invoke(state: RewardsUiState)
}
