/*
 * Builds the navigation actions that lead out of the squad detail fragment; each NavDirections
 * pairs an action id from R with an arguments bundle holding the squad id. The outer class cannot
 * be instantiated, so callers use the companion factories, as SquadDetailFragment does before
 * passing the result to NavigationHelper.
 */
package com.selmenix.squad.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenix.squad.R

class SquadDetailFragmentDirections private constructor() {
    data class ToSquadTeamFragment(val squadId: String) : NavDirections {
        override val actionId: Int = R.id.toSquadTeamFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("squadId", this.squadId)
                return result
            }
    }

    data class ToSquadSettings(val squadId: String) : NavDirections {
        override val actionId: Int = R.id.toSquadSettings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("squadId", this.squadId)
                return result
            }
    }

    companion object {
        fun toSquadTeamFragment(squadId: String): NavDirections =
            ToSquadTeamFragment(squadId)

        fun toSquadSettings(squadId: String): NavDirections =
            ToSquadSettings(squadId)
    }
}
