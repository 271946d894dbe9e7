/*
 * Coroutine job that writes the given date option into the manager's sharing state when it is
 * invoked.
 */
package challenge.dates.ui

import challenge.creation.DateItem
import com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowSelectedOptionJob(
    val viewModel: ChallengeDatesViewModel,
    val option: DateItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createChallengeManager.sharing.value = option
    }
}
