/*
 * Loads squad members page by page for a Paging list, using the page number as the key and
 * starting at 1. Each load asks the fetch use case for up to 50 users in joined-ascending order.
 * It turns them into SquadMember rows with owner, goat and removal flags. On page 1 only, it puts
 * first the friends who have an invitation pending for this squad. Paging stops when the service
 * returns no users, and any exception becomes a LoadResult.Error.
 */
package com.selmenix.squad.settings.members

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selmenix.squad.usecases.FetchSquadUsersUseCase
import friends2.FriendModel
import squad.avatarImageUrl
import app.inputs.PageOrder
import app.squad.SquadMember
import app.squad.SquadSendInvitationModel
import app.ui4.anyMatch

/**
 * leagueEnable decides whether each member's note is passed on as its division logos or dropped to
 * null.
 */
class SquadMembersPagingSource(
    private val fetchSquadUsersUseCase: FetchSquadUsersUseCase,
    private val squadId: String,
    private val userPublicId: String,
    private val goatId: String?,
    private val isSquadPublic: Boolean,
    private val squadPendingsInvitation: List<SquadSendInvitationModel>,
    private val friends: List<FriendModel>,
    private val leagueEnable: Boolean
) : PagingSource<Int, SquadMember>() {
    /**
     * Picks the page around the anchor: one past its previous key or one before its next key. For
     * example, prevKey 2 gives 3, while page 1 (prevKey null, nextKey 2) gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SquadMember>): Int? =
    state.anchorPosition?.let { anchor ->
        val page = state.closestPageToPosition(anchor)
        page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SquadMember> {
        return try {
            val nextPageNumber = params.key ?: 1

            // A friend counts as pending when some invitation to this squad names that friend as
            // receiver; this filter runs on every load even though only page 1 uses the result.
            val pendingFriends = friends.filter { friend ->
                squadPendingsInvitation.anyMatch {
                    it.squadPublicId == squadId && it.receiverPublicId == friend.publicId
                }
            }

            // Invited friends are only listed on the first page
            val pendingMembers = if (nextPageNumber == 1)
                            pendingFriends.map { friend ->
                                SquadMember(
                                    memberId = friend.publicId,
                                    memberName = friend.name,
                                    avatarUrl = friend.avatar2d.avatarImageUrl(),
                                    isPending = true,
                                    isNewMember = false,
                                    createdDate = null,
                                    canRemove = false,
                                    isTheGoat = false,
                                    isAdmin = false,
                                    divisionLogos = null,
                                    status = null
                                )
                            }
                        else emptyList()

            // The page number itself is passed as after, with a fixed page size of 50.
            val response = fetchSquadUsersUseCase(
                squadId = squadId,
                after = nextPageNumber,
                first = 50,
                pageOrder = PageOrder.joinedAsc,
                isSquadPublic = isSquadPublic,
            )

            val ownerId = response?.ownerId
            val squadUsers = response?.users
            val members = mutableListOf<SquadMember>()
            // The viewer may remove others only when they own the squad; the owner's own row is
            // never removable, because its id equals the viewer's.
            val isAdmin = userPublicId == ownerId
            squadUsers?.forEach { user ->
                val squadMember = SquadMember(
                    memberId = user.publicId,
                    memberName = user.name,
                    avatarUrl = user.avatar.avatarImageUrl(),
                    isPending = false,
                    isNewMember = false,
                    isTheGoat = user.publicId == goatId,
                    isAdmin = user.publicId == ownerId,
                    createdDate = user.joinedAt.toLocalDate(),
                    canRemove = isAdmin && user.publicId != userPublicId,
                    divisionLogos = if(leagueEnable) user.note else null,
                    status = user.badge
                )
                members.add(squadMember)
            }

            // An empty user list ends paging; a null response makes this line throw, and the catch
            // turns that into an error result.
            val nextKey =
                if (squadUsers!!.isEmpty()) {
                    null
                } else {
                    nextPageNumber + 1
                }

            val prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1

            // Members are sorted by newest join first within this page only, and they come after
            // the pending friends.
            LoadResult.Page(
                data = pendingMembers + members.sortedByDescending { it.createdDate },
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
