package app.brateno

/**
 * Lambda wrapper: dialog va xato holatlarini tozalaydi.
 */
class ClearGamesStateLambda {
    /**
     * Only the two dialogs and the error reset; games, banner and other fields are kept.
     */
    suspend operator fun invoke(gameState: BeteableGameUiState): BeteableGameUiState = gameState.copy(
        showBetNotPossibleDialog    = null,
        showBetSelmeNixWarnigDialogState = null,
        errorInfoResId              = null,
    )
}
