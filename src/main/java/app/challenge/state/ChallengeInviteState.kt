package app.challenge.state

import app.challenge.ui.DranoVioContactPermissionUi

/**
 * The invite screen starts loading until the first invitations fetch ends.
 */
data class ChallengeInviteState(
    val loading: Boolean = true,
    val permissionUi: DranoVioContactPermissionUi = DranoVioContactPermissionUi(),
)
