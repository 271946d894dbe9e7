/*
 * Immutable state for the highlights screen. Every field has a default, so HighlightsUi() alone
 * builds a valid empty screen.
 */
package app.highlights

import androidx.annotation.DrawableRes
import app.progress.SelvaTraBarUiState
import app.score.ScoreCardUi
import layout.ContentPadding
import layout.PaddingValuesBase
import androidx.compose.ui.unit.dp

 /**
  * The padding default is 24 dp on all four sides, top and bottom included.
  */
 data class HighlightsUi(
    @DrawableRes val background: Int? = null,
    val horizontalScreenPadding: PaddingValuesBase = ContentPadding(
        start = 24.dp,
        end = 24.dp,
        top = 24.dp,
        bottom = 24.dp,
    ),
    val header: SelvaTraBarUiState? = null,
    val timeLeft: String? = null,
    val score: ScoreCardUi = ScoreCardUi(),
    val leaguePoints: String? = null,
    val coins: String? = null,
    val infos: List<HighlightInfoUi> = emptyList(),
)
