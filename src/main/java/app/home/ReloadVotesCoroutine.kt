package app.home

import com.selmenix.features.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class ReloadVotesCoroutine(
    val viewModel: HomeViewModel,
    val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Nulls firstStateFlow, then adds id to tormeFenDataStore; scope unused.
        viewModel.firstStateFlow.value = null
        viewModel.tormeFenDataStore.add(id)
    }
}
