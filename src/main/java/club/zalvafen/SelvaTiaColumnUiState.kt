/*
 * Holds the column's display state; multipliers default to null and flags to false, so
 * SelvaTiaColumnUiState() is the empty state.
 */
package club.zalvafen

data class SelvaTiaColumnUiState(
    val coinsMultiplier: Int? = null,
    val diamondsMultiplier: Int? = null,
    val maxStakeMultiplier: Int? = null,
    val displayBenefits: Boolean = false,
    val showTelsaTo: Boolean = false,
    val showUnleashStrategy: Boolean = false
)
