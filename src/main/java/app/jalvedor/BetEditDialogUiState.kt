/*
 * Holds one immutable snapshot of the bet edit dialog, from potential profit and league points to
 * loading, sheet, error and toast states.
 */
package app.jalvedor

import app.games.banner.GamesInfoBannerUiState

data class BetEditDialogUiState(
    val potentialProfit: String = "",
    val potentialLeaguePoints: Int = 0,
    val stateNbBetSelected: Int = 0,
    val isLoading: Boolean = false,
    val keyboardSheetState: String? = null,
    val bonusesSheetState: String? = null,
    val errorMessage: String? = null,
    val showErrorStakeToast: GamesInfoBannerUiState? = null,
    val infoBottomSheetState: ConfirmAction? = null,
)
