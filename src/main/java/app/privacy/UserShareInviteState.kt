/*
 * Empty-string defaults let the state be built with no arguments.
 */
package app.privacy

data class UserShareInviteState(
    val publicId: String = "",
    val avatarUrl: String = "",
)
