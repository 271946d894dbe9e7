/*
 * Coroutine job that finds the EndItem entry whose key matches and stores it in the manager's
 * duration state. When nothing matches, it reports an exception instead.
 */
package challenge.dates.ui

import app.logging.reportThrowable
import challenge.creation.EndItem
import com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel
import kotlinx.coroutines.CoroutineScope

internal class SelectEndItemJob(
    val key: String,
    val viewModel: ChallengeDatesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // find returns the first match, so duplicate keys resolve to the earliest entry.
        EndItem.entries.find { item ->
            item.key == key
        }?.let { item ->
            viewModel.createChallengeManager._duration.value = item
        } ?: run {
            // The duration state keeps its previous value in this case.
            reportThrowable(DatesItemNotFoundException("End item not found"))
        }
    }
}
