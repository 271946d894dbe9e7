package invite

/**
 * Tab the friends page opens on, in the pager's order.
 */
enum class FriendsRequestKind {
    Invite,
    Referral,
    Request
}
