/*
 * Suspend block that passes the stored selection to the view model's feed handler through
 * applyInput and does not use the scope it receives.
 */
package app.feed4

import app.feed.UserTarget
import kotlinx.coroutines.CoroutineScope

internal class ApplySelectionLambda(
    private val viewModel: GameChatViewModel,
    private val selection: UserTarget,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.feedViewModelHandler.applyInput(selection)
    }
}
