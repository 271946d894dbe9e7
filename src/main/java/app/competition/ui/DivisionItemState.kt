/*
 * Holds what one division row shows: name, icon source, optional trend header, point threshold,
 * rewards and claim state.
 */
package app.competition.ui

import app.locale.QuantityModel

data class ChangeLeagueDivisionItemState(
    val divisionName: String,
    val divisionIcon: String,
    val header: ChangeLeagueDivisionItemHeader?,
    val leaguePoints: Int,
    val rewards: List<QuantityModel>,
    val claimState: ClaimState,
    val disabled: Boolean,
){
    /**
     * Empty default: blank texts, no header, no rewards, not claimable and not disabled.
     */
    constructor(): this(
        divisionName = "",
        divisionIcon = "",
        header = null,
        leaguePoints = 0,
        rewards = emptyList(),
        claimState = ClaimState.NotClaimable,
        disabled = false
    )
}
