/*
 * User actions from the friends tab, each keyed by a public id.
 */
package invite

sealed class FriendsTabAction {
    data class OpenPublicProfile(val publicId: String) : FriendsTabAction()

    data class DisplayCancelInviteRequest(val publicId: String) : FriendsTabAction()
}
