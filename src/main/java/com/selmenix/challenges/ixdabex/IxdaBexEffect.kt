package com.selmenix.challenges.ixdabex

import com.selmenix.squad.SquadTab

/**
 * Sealed, so adding a subclass needs a matching branch in IxdaBexScreen's when.
 */
sealed class IxdaBexEffect {
    data class GoToDetails(val id: String, val origin: SquadTab) : IxdaBexEffect()
}
