/*
 * Suspending action that tracks an accepted card upgrade, passes gameId to markCardUpgraded, then
 * shows a user card sheet for the matching new card.
 */
package app.games.status

import app.logging.Analytics
import app.usercard.UserCardSheet
import com.selmenix.games.ui.GamesViewModel
import gameplay.AnswerPossibleCardUpgrade
import kotlinx.coroutines.CoroutineScope

class LoadGameLambda(
    private val viewModel: GamesViewModel,
    private val gameId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.Tracker.trackEvent(AnswerPossibleCardUpgrade(true))

        viewModel.markCardUpgraded(gameId)

        // With no new card whose id equals gameId, no sheet is shown; if several match, the first
        // is used.
        viewModel.userManager.getUser().newCards.firstOrNull { it.card.id == gameId }?.let { card ->
            viewModel.bottomSheetController.showContent(UserCardSheet(card))
        }
    }
}
