package app.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * The challenges tab's dot: whether it shows, and which bundle (public or private challenges) it
 * points at. The bottom bar shows the dot while it is visible and a bundle is selected.
 */
class ChallengesDotManager {
    enum class BundleItem { Public, Private }

    val selectedBundle = MutableStateFlow<BundleItem?>(null)

    val selectedBundleItem: Flow<BundleItem> = selectedBundle.filterNotNull()

    val dotStateFlow = MutableStateFlow(false)

    val bundleFlow: Flow<BundleItem?> = combine(dotStateFlow, selectedBundle) { visible, bundle ->
        bundle.takeIf { visible }
    }

    fun setDotVisible(visible: Boolean) {
        dotStateFlow.value = visible
    }
}
