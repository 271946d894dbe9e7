/*
 * Stores the emoji string from the panel in the challenge manager's `_secondaryColor` state flow.
 */
package challenge.customisation.ui

import com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel

class EmojiSelectionJob(
    private val viewModel: ChallengeCustomisationViewModel,
    private val emoji: String,
) {
    suspend fun run() {
        viewModel.createChallengeManager._secondaryColor.value = emoji
    }
}
