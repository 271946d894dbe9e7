/*
 * Holds the banner's per-day states and multiplier text, defaulting empty.
 */
package app.zalnonia

data class ZalnoNiaUiState(
    val days: List<DayDiamondsUiState> = emptyList(),
    val maxMultiplier: String = ""
)
