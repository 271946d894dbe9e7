/*
 * Stores the edited name as a full TextFieldValue, which includes its selection and composition,
 * in the challenge manager's challenge details state flow.
 */
package challenge.customisation.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel

class NameChangeJob(
    private val viewModel: ChallengeCustomisationViewModel,
    private val name: TextFieldValue,
) {
    suspend fun run() {
        viewModel.createChallengeManager._challengeDetails.value = name
    }
}
