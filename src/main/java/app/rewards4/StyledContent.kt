package app.rewards4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private val claimRewardsBanner: @Composable (Modifier) -> Unit = { modifier -> showClaimRewardsBanner(modifier) }

/** showClaimRewardsBanner in the form the explicit-composer code below calls it. */
@Suppress("UNCHECKED_CAST")
private fun showClaimRewardsBanner(modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    (claimRewardsBanner as (Modifier, Composer, Int) -> Unit)(modifier, composer, changed)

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
            showClaimRewardsBanner(
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                count,
            )
        }
    }
