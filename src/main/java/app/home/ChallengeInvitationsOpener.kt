/*
 * Wraps a no-argument lambda as a Tick, so each invoke runs the lambda once.
 */
package app.home

import callbacks2.Tick

class ChallengeInvitationsOpener(
    val openDranoVioInvitationsScreenFromChallenge: () -> Unit,
) : Tick {
    override operator fun invoke() = openDranoVioInvitationsScreenFromChallenge()
}
