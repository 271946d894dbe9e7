/*
 * Chooses which tab to select from the ordinal of the manager's current step.
 */
package app.challenge.create2

import app.logging.reportThrowable
import challenge.creation.CreateChallengeTab
import challenges2.ChallengesFetchException
import com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel

suspend fun selectTab(vm: CreateChallengeViewModel) {
    with(vm.createChallengeManager) {
        // Branches follow the declaration order of the tabs
        when (step.value.ordinal) {
            // Step 0 selects no tab and only reports an exception, because the previous button is
            // expected to be disabled there.
            0 -> {
                ChallengesFetchException(
                    "The previous button must be disabled in competitions"
                ).reportThrowable()
            }

            1 -> selectTab(CreateChallengeTab.COMPETITIONS)
            2 -> selectTab(CreateChallengeTab.DATES)
            // Ordinals 3 and 4 match no branch, so nothing is selected.
            5 -> selectTab(CreateChallengeTab.INVITATIONS)
        }
    }
}
