/*
 * Implements Ping as a plain call to onOpenPrivateProfile with no arguments.
 */
package app.home

import callbacks2.Ping

class PrivateProfileFromChallengeAction(
    private val onOpenPrivateProfile: () -> Unit,
) : Ping {
    override fun invoke() {
        onOpenPrivateProfile()
    }
}
