/*
 * Each call builds a new argument-free ActionOnlyNavDirections from an action id, so the
 * navigation graph has to define all three ids.
 */
package fb

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The navigation actions that leave the profile screen. */
object ProfileDirections {
    fun actionProfileToSupport(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_support)

    fun actionProfileToRewards(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_rewards)

    fun actionProfileToProfileEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_profile_edit)
}
