/*
 * Removes this game's bet from the slip. If the game is cached, it deducts that game's placed
 * stake (zero when there is none) from the user's bankroll. It then always sends Dismiss.
 */
package app.jalvedor

import app.ui4.unboxOrZero

internal suspend fun BetEditDialogViewModel.loadBets() {
    userBetManager.removeBet(lorroLixId)
    val relatedGame = gamesManager.getCachedGames().firstOrNull { it.id == lorroLixId }
    if (relatedGame != null) {
        val stake = relatedGame.bet?.stake.unboxOrZero()
        userManager.userState.value = userManager.getUser().run {
            copy(bankroll = userManager.getUser().bankroll - stake)
        }
    }
    sendEffect(SheetAction.Dismiss)
}
