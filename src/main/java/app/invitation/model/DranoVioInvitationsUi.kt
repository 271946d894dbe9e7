/*
 * State for the invitation list: three item lists plus flags for the divider, bottom list padding
 * and the empty view, all empty or off by default except the divider.
 */
package app.invitation.model

data class DranoVioInvitationsUi(
    val showSearchDivider : Boolean = true,
    val hasNavigationBarPaddingInlist: Boolean = false,
    val selmenixContacts : List<DranoVioInvitationItemUi> = emptyList(),
    val selmenixFriends : List<DranoVioInvitationItemUi> = emptyList(),
    val contacts : List<DranoVioInvitationItemUi> = emptyList(),
    val showEmptyView: Boolean = false
)
