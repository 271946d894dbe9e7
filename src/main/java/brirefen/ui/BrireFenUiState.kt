/*
 * Immutable recap screen state made of the current item, the progress bar state and a pause flag.
 */
package brirefen.ui

import app.progress.SelvaTraBarUiState
import com.selmenix.feature.brirefen.RecapItem

data class BrireFenUiState(
    val currentScreen: RecapItem? = null,
    val selvaTraBarUiState: SelvaTraBarUiState? = null,
    val progressIsPause: Boolean = false,
)
