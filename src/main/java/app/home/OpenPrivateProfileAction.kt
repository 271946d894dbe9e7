/*
 * Implements OpenPrivateProfileFromSquads by calling onOpenPrivateProfile, with no arguments or
 * checks of its own.
 */
package app.home

import com.selmenix.squad.navigation.OpenPrivateProfileFromSquads

class OpenPrivateProfileAction(
    private val onOpenPrivateProfile: () -> Unit,
) : OpenPrivateProfileFromSquads {
    override fun invoke() {
        onOpenPrivateProfile()
    }
}
