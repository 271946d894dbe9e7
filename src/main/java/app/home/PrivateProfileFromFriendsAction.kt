package app.home

import app.analytics.AccountRoute

class PrivateProfileFromFriendsAction(
    private val onOpenPrivateProfile: () -> Unit,
) : AccountRoute {

    /**
     * Invoking this account route just opens the private profile, without arguments.
     */
    override fun invoke() {
        onOpenPrivateProfile()
    }
}
