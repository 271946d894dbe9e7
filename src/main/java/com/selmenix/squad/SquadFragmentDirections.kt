/*
 * Builds navigation directions from the squad screen to squad detail. The private constructor
 * makes toSquadDetail the only way to get them.
 */
package com.selmenix.squad

import android.os.Bundle
import androidx.navigation.NavDirections
import navigation.R

class SquadFragmentDirections private constructor() {

    private data class ToSquadDetail(val squadId: String) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is stored under the "squadId" key, so the destination must read it by
                // that name.
                result.putString("squadId", this.squadId)
                return result
            }
        override val actionId: Int = R.id.squadDetail
    }

    companion object {
        fun toSquadDetail(squadId: String): NavDirections = ToSquadDetail(squadId)
    }
}
