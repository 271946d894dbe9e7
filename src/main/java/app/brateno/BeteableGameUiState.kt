/*
 * Holds the immutable state of a bettable games screen, changed through copy.
 */
package app.brateno

import app.rewards5.Reward
import games.ui.state.ScreenState

/**
 * Defaults start with five loading placeholders, and every nullable dialog, error and index field
 * starts null.
 */
data class BeteableGameUiState(
    val games: List<ScreenState> = List(5) { ScreenState.LoadingModel },
    val showEmptyView: Boolean = false,
    val bottomBannerState: Reward? = null,
    val floatingViewVisible: Boolean = false,
    val showBetNotPossibleDialog: Int? = null,
    val showBetSelmeNixWarnigDialogState: Long? = null,
    val errorInfoResId: Int? = null,
    val lockedIndex: Int? = null,
)
