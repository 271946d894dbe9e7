/*
 * Writes a chosen color, given as a Long, into the challenge manager's primary color state as the
 * hex string that ColorFormatter produces.
 */
package challenge.customisation.ui

import color.ColorFormatter
import com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel

class ColorSelectionJob(
    private val viewModel: ChallengeCustomisationViewModel,
    val colorValue: Long,
) {

    suspend fun run() {
        viewModel.createChallengeManager._primaryColor.value =
            with(ColorFormatter) { colorValue.toHexString() }
    }
}
