/*
 * Stores each emitted bundle item as the view model's selected challenges bundle, overwriting any
 * previous selection.
 */
package app.home

import app.game.ChallengesDotManager
import com.selmenix.features.home.ui.HomeViewModel

class SelectBundleSuspend(
    private val viewModel: HomeViewModel,
) : suspend (ChallengesDotManager.BundleItem) -> Unit {
    override suspend fun invoke(value: ChallengesDotManager.BundleItem) {
        viewModel.challengesDotManager.selectedBundle.value = value
    }
}
