/*
 * Declares a one-method callback that receives a RewardsUiState; any lambda of that shape
 * satisfies it.
 */
package app.callbacks2

import com.selmenix.libraries.navigation.domain.RewardsUiState

fun interface RewardsStateCallback {
    fun onRewardsStateChanged(state: RewardsUiState)
}
