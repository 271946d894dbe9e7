package app.friends.ui2

/**
 * The state of an invite row's button. The buttons and tints are matched on the ordinal
 * (FriendRequestComponents, ColorByStateModifier), so the order is part of the contract.
 */
enum class InvitationType {
    NotAdded,
    Invited,
    Requested,
    Added,
    Decline,
    Accepted,
    Empty,
    Pending,
}
