/*
 * Turns GraphQL friend-request results into FriendRequest objects and keeps only pending ones.
 * toPendingSuggestions builds each entry from the sender of a received request, marks it Invited
 * and looks up a contact name by exact phone match. toRequestData builds one entry from the
 * receiver. Both map the origin through toOrigin and treat a status string with no match as
 * Declined, so such requests are dropped.
 */
package app.friends

import app.contacts.ContactModel
import app.graphql.FetchReceiveFriendsRequestsQuery
import app.graphql2.UserFriendRequest
import app.user.FriendshipStatus
import friends.ChallengeStatus
import friends.FriendInfo
import friends.FriendRequest

/**
 * The result is null, not an empty list, when userFriendRequests or received is null. A null
 * contacts list leaves every contactName null.
 */
fun toPendingSuggestions(
    data: FetchReceiveFriendsRequestsQuery.Data,
    contacts: List<ContactModel>?
) = data.userFriendRequests?.received?.mapNotNull {
    // The raw status string is compared with each ChallengeStatus value. If nothing matches, the
    // request counts as Declined and is filtered out below.
    val status = ChallengeStatus.values().find { status1 -> status1.value == it.status }
        ?: ChallengeStatus.Declined
    // The parsed status is carried in a pair so the next map does not need to parse it again.
    if (status == ChallengeStatus.Pending) it to status else null
}?.map { (req, status) ->
    FriendRequest(
        info = FriendInfo(
            publicId = req.sender.publicId,
            name = req.sender.name,
            avatarUrl = req.sender.avatar2d.orEmpty(),
            friendsIds = req.sender.friends.map { f -> f.publicId },
            squadIds = req.sender.squads.map { s -> s.publicId },
            status = FriendshipStatus.Invited,
            phoneNumber = req.senderPhone,
            contactName = contacts?.find { c -> c.phoneNumber == req.senderPhone }?.name
        ),
        origin = FriendRequestData(
            origin = req.origin.origin.toOrigin(),
            value = req.origin.value
        ),
        status = status
    )
}

/**
 * info is filled from receiver and marked Requested. Returns null unless the status is Pending;
 * unknown statuses count as Declined.
 */
fun UserFriendRequest.toRequestData(): FriendRequest? {
    val status = ChallengeStatus.values().find { it.value == this.status }
        ?: ChallengeStatus.Declined
    // Unlike toPendingSuggestions, this sets no friendsIds, squadIds, phone or contact name, so
    // FriendInfo's defaults apply to those fields.
    return if (status == ChallengeStatus.Pending) FriendRequest(
        info = FriendInfo(
            publicId = receiver.publicId,
            name = receiver.name,
            avatarUrl = receiver.avatar2d.orEmpty(),
            status = FriendshipStatus.Requested
        ),
        origin = FriendRequestData(
            origin = origin.origin.toOrigin(),
            value = origin.value
        ),
        status = status
    ) else null
}
