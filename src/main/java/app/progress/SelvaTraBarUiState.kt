package app.progress

/**
 * [SelvaTraBarUiState] holds the UI state for the `SelvaTraBar` composable.
 */
data class SelvaTraBarUiState(
  val index: Int = 3,
  val totalProgressCount: Int = 6,
  val durationInMillis: Int = 5000,
)
