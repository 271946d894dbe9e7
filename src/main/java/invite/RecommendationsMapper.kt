package invite

import friends.FriendInfo

internal object RecommendationsMapper : (FriendInfo) -> FriendInviteItemMetadata {

    override fun invoke(p1: FriendInfo): FriendInviteItemMetadata {
        // Tags the friend by public id as a recommendations list entry.
        return FriendInviteItemMetadata(p1.publicId, ListKind.Recommendations)
    }
}
