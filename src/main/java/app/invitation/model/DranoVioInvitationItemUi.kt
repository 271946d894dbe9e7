/*
 * One invitation row; the no-argument constructor gives empty initials and default item state.
 */
package app.invitation.model

import app.friends.ui2.InviteItemState

data class DranoVioInvitationItemUi(
    val image: ProfileImage, val genericFields: InviteItemState
){
    constructor(): this(ProfileImage.InitialsImage(""), InviteItemState())
}
