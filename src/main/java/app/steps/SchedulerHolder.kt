/*
 * Compose local for the coordinator; reading it without a provider throws.
 */
package app.steps

import androidx.compose.runtime.staticCompositionLocalOf

val LocalStartingStepsScheduler =
    staticCompositionLocalOf<RewardEventCoordinator> {
        error("No StartingStepsScheduler provided")
    }
