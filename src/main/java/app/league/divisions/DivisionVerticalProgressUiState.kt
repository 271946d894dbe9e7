/*
 * Holds what DivisionBar reads: the fill fractions of the bar height, which ends are rounded, and
 * the background and best-progress colours; the defaults give an empty bar with square ends.
 */
package app.league.divisions

import androidx.compose.ui.graphics.Color

data class DivisionVerticalProgressUiState(
  val progress: Float = 0f,
  val bestProgress: Float = 0f,
  val topIsRound: Boolean = false,
  val bottomIsRound: Boolean = false,
  val backgroundColor: Color = Color(0xFFF56258),
  val bestProgressColor: Color = Color.White.copy(alpha = 0.5f),
)
