package app.friends.ui2

/**
 * The click of an invite row's button. The first six follow InvitationType's order (NotAdded,
 * Invited, Requested, Added, Decline, Accepted); the last two are the decline icon of a request
 * and the cancel of a sent request.
 */
enum class InviteItemEvent {
    AddClick,
    InvitedClick,
    AcceptRequestClick,
    FriendsClick,
    DeclinedClick,
    AcceptedClick,
    DeclineRequestClick,
    CancelRequestClick,
}
