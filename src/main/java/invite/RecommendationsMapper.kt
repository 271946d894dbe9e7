/*
 * Maps a friend to invite-row metadata keyed by its public id and tagged as a recommendation.
 */
package invite

import friends.FriendInfo

internal object RecommendationsMapper : (FriendInfo) -> FriendInviteItemMetadata {

    override fun invoke(friend: FriendInfo): FriendInviteItemMetadata {
        return FriendInviteItemMetadata(friend.publicId, ListKind.Recommendations)
    }
}
