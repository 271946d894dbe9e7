/*
 * Holds the plan price and description texts, both empty by default.
 */
package club.dortazo.ui

data class PlanSectionUiState(
    val currentPlanPrice: String = "",
    val description: String = "",
)
