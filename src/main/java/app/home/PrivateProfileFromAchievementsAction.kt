/*
 * Implements DismissCallback as a plain call to onOpenPrivateProfile with no arguments.
 */
package app.home

import callback.DismissCallback

class PrivateProfileFromAchievementsAction(
    private val onOpenPrivateProfile: () -> Unit,
) : DismissCallback {
    override fun invoke() {
        onOpenPrivateProfile()
    }
}
