/*
 * One-shot events that the tab view model sends for the dispatcher to act on. The object variants
 * carry no data. The class variants carry the publicId of the user the event concerns.
 */
package com.selmenix.friends.ui.page

sealed class InviteFriendsEffect {
    data object DisplayPermissionPopup : InviteFriendsEffect(){
        override fun toString(): String = "DisplayPermissionPopup"
    }

    data object HidePermissionPopup : InviteFriendsEffect(){
        override fun toString(): String = "HidePermissionPopup"
    }

    data class ShareInvite(val publicId: String) : InviteFriendsEffect()

    data object OpenPhoneNumber : InviteFriendsEffect(){
        override fun toString(): String = "OpenPhoneNumber"
    }

    data class OpenPublicProfile(val publicId: String) : InviteFriendsEffect()

    data class DisplayCancelInviteRequest(val publicId: String) : InviteFriendsEffect()

    data class RefreshEffect(val publicId: String) : InviteFriendsEffect()
}
