/*
 * Callback receiving a RewardsUiState; as a fun interface, lambdas convert.
 */
package app.navigation.callbacks

import com.selmenix.libraries.navigation.domain.RewardsUiState

fun interface RewardsStateCallback {
    operator fun invoke(isLoading: RewardsUiState)
}
