/*
 * Combines the card, info and plan-section states for one screen; every field has a default.
 */
package club.dortazo.ui

import clubcard.ClubCardUiState
import club.zalvafen.SelvaTiaColumnUiState

data class ClubSubscriptionUiState(
    val card: ClubCardUiState = ClubCardUiState(),
    val info: SelvaTiaColumnUiState = SelvaTiaColumnUiState(),
    val planSection: PlanSectionUiState = PlanSectionUiState()
)
