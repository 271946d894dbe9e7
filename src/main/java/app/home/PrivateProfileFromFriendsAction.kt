/*
 * Implements AccountRoute as a plain call to onOpenPrivateProfile with no arguments.
 */
package app.home

import app.navigation.AccountRoute

class PrivateProfileFromFriendsAction(
    private val onOpenPrivateProfile: () -> Unit,
) : AccountRoute {

    override fun invoke() {
        onOpenPrivateProfile()
    }
}
