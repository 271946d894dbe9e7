package app.rewards4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda whose flags are fixed at construction.
 */
class StyledContent(
        val modifier: Modifier,
        val changedFlags: Int,
        val count: Int,
    ) : (Composer, Int) -> Unit {
        /**
         * The incoming changed is ignored. OR 1 sets the lowest bit, so the restarted call
         * recomposes instead of skipping.
         */
        override fun invoke(composer: Composer, changed: Int) {
            // Restarts the composable with the captured flags; count holds the defaults mask
            RewardsBanner.showClaimRewardsBanner(
                updateChangedFlags(changedFlags or 1),
                count,
                composer,
                modifier,
            )
        }
    }
