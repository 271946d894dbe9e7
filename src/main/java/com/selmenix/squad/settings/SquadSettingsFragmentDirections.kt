/*
 * Lists the navigation actions that leave the squad settings screen, each as a NavDirections that
 * pairs an action id from R with an argument Bundle. toHiw carries no arguments. The other four
 * wrap the squad id in a data class whose arguments getter builds a new Bundle under "squadId" on
 * every read, the same key that SquadSettingsFragmentArgs reads. Callers go through the companion
 * factories, and the private constructor keeps the outer class from being instantiated.
 */
package com.selmenix.squad.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.squad.R

class SquadSettingsFragmentDirections private constructor() {
    /**
     * equals and hashCode use squadId alone, because actionId is declared in the body and not in
     * the constructor.
     */
    data class ToSquadTeam(
        val squadId: String
    ) : NavDirections {
        override val actionId: Int = R.id.toSquadTeam

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            result.putString("squadId", this.squadId)
            return result
        }
    }

    data class ToSquadNotifs(
        val squadId: String
    ) : NavDirections {
        override val actionId: Int = R.id.toSquadNotifs

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            result.putString("squadId", this.squadId)
            return result
        }
    }

    data class ToSquadBage(
        val squadId: String
    ) : NavDirections {
        override val actionId: Int = R.id.toSquadBage

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            result.putString("squadId", this.squadId)
            return result
        }
    }

    data class ToSquadName(
        val squadId: String
    ) : NavDirections {
        override val actionId: Int = R.id.toSquadName

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
            val result = Bundle()
            result.putString("squadId", this.squadId)
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so the destination receives
         * no squadId.
         */
        fun toHiw(): NavDirections = ActionOnlyNavDirections(R.id.toHiw)

        /**
         * Each factory returns the NavDirections interface, so callers never depend on the
         * concrete data class.
         */
        fun toSquadTeam(squadId: String): NavDirections = ToSquadTeam(squadId)

        fun toSquadNotifs(squadId: String): NavDirections = ToSquadNotifs(squadId)

        fun toSquadBage(squadId: String): NavDirections = ToSquadBage(squadId)

        fun toSquadName(squadId: String): NavDirections = ToSquadName(squadId)
    }
}
