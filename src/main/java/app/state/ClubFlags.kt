/*
 * Merges club membership with a local switch into ShopAnchor values, emitting whenever either
 * changes.
 */
package app.state

import app.section.ShopAnchor
import club.ClubSubscriptionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class ClubFlags(clubManager: ClubSubscriptionManager) {
    val enabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Membership is negated, so members give false first; combine emits nothing until
     * membershipFlow has emitted once.
     */
    val combined: Flow<ShopAnchor> = combine(clubManager.membershipFlow, this.enabled) { isMember, isEnabled ->
        ShopAnchor(!isMember, isEnabled)
    }
}
