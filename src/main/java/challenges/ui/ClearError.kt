/*
 * Clears the selected challenge by setting the view model's value to null.
 */
package challenges.ui

import com.selmenix.challenges.ui.root.ChallengesViewModel

class ClearError (private val viewModel: ChallengesViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedChallenge.value = null
    }
}
