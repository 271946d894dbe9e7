/*
 * Clears the invitation selection to an empty set, then resets the challenge creation manager.
 */
package app.challenge.create2

import com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel

suspend fun resetAndRefresh(vm: CreateChallengeViewModel) {
    vm.invitationsManager.updateInvitations(emptySet())
    vm.createChallengeManager.reset()
}
