package com.selmenix.squad.usecases

import android.content.Context
import app.ui4.anyMatch
import formatting.formatKiloTruncated
import app.squads.SquadsRepository
import com.selmenix.squad.R
import com.selmenix.squad.ui.squads.SquadEndContentState
import com.selmenix.squad.ui.squads.SquadFooterItem
import com.selmenix.squad.ui.squads.SquadItemUiState
import com.selmenix.squad.ui.squads.SquadRegistrationType
import friends2.FriendModel
import lastmessage.ChallengeItem
import squad3.HomeSquadModel
import squad3.SquadAvatarModel
import squad3.SquadLightModel

class GetSquadItemUiState(
    private val context: Context,
    private val squadManager: SquadsRepository,
) {

    private fun getSquadDescription(
        squadPublicId: String,
        usersCount: Int,
        friends: List<FriendModel>,
    ): String {
        // A friend counts once, however many times this squad's id appears in their squad ids.
        val squadFriendsCount = friends.count { it.squadIds.anyMatch { squadId -> squadId == squadPublicId } }

        val memberCount = formatKiloTruncated(usersCount)
        val friendsCountText = context.getString(
            if (squadFriendsCount == 1) R.string.common_friends_number_single else R.string.common_friends_number_plural,
            squadFriendsCount
        )
        // With no friends in the squad, only the truncated member count is shown. Otherwise the
        // raw usersCount is joined with the friends text.
        val description =
            if (squadFriendsCount > 0)
                "$usersCount· $friendsCountText"
            else memberCount

        return description
    }

    fun getSearchSquadItem(squadModel: SquadLightModel, friends: List<FriendModel>, userSquads: List<HomeSquadModel>): SquadItemUiState {
        val description = getSquadDescription(squadModel.publicId, squadModel.usersCount, friends)

        // Ban state comes from the repository's current combined squads, not from userSquads, so
        // it holds even when the squad is absent there.
        val isBanned = squadManager.combinedSquadsFlow.value.any { it.squad.publicId == squadModel.publicId && it.bannedAt != null }
        // Order matters: a ban wins over Joined, and Joined wins over Join.
        val requestCta = when {
            isBanned -> SquadEndContentState.Registration(SquadRegistrationType.Ban)
            userSquads.anyMatch { it.publicId == squadModel.publicId } -> SquadEndContentState.Registration(SquadRegistrationType.Joined)
            else -> SquadEndContentState.Registration(SquadRegistrationType.Join)
        }

        return SquadItemUiState(
            publicId = squadModel.publicId,
            avatar = squadModel.avatarModel ?: SquadAvatarModel("", "", "", ""),
            name = squadModel.name,
            hasBadge = squadModel.isOfficial,
            endContent = requestCta,
            footerItem = SquadFooterItem.Descritpion(description),
            isLoading = false,
        )
    }

    /**
     * Trend items carry no call to action.
     */
    fun getTrendFooterSquads(squadModel: SquadLightModel, friends: List<FriendModel>): SquadItemUiState {
        val description = getSquadDescription(squadModel.publicId, squadModel.usersCount, friends)
        return SquadItemUiState(
            publicId = squadModel.publicId,
            avatar = squadModel.avatarModel ?: SquadAvatarModel("", "", "", ""),
            name = squadModel.name,
            hasBadge = squadModel.isOfficial,
            endContent = null,
            footerItem = SquadFooterItem.Descritpion(description),
            isLoading = false,
        )
    }

    operator fun invoke(squadModel: HomeSquadModel, unreadMessages: List<ChallengeItem>, friends: List<FriendModel>): SquadItemUiState {
        val description = getSquadDescription(squadModel.publicId, squadModel.usersCount, friends)
        // Any unread message for this squad gives a badge of exactly 1, however many messages
        // match.
        val isCurrentSquad = unreadMessages.any {
            it.id == squadModel.publicId
        }

        // Users without an avatar are skipped before the first five are taken.
        val squadUsersAvatar = squadModel.users.mapNotNull { it.avatar }.take(5)
        // The overflow uses usersCount, not the avatars shown. For example, 12 users gives "+7",
        // and 5 or fewer gives no label.
        val avatarCount = squadModel.usersCount - 5
        val avatarCountText = avatarCount.takeIf { it > 0 }
        val avatarsCount = avatarCountText?.let { "+$it" }

        // Public squads show the text description; other squads show the avatar strip.
        val footerItem =
            if (squadModel.isPublic) SquadFooterItem.Descritpion(description)
            else {
                SquadFooterItem.Avatars(
                    squadUsersAvatar,
                    avatarsCount
                )
            }

        // A missing avatar becomes an all-empty model, so the UI never receives null.
        val squadAvatar = squadModel.avatarModel ?: SquadAvatarModel("", "", "", "")
        return SquadItemUiState(
            publicId = squadModel.publicId,
            avatar = squadAvatar,
            name = squadModel.name,
            hasBadge = squadModel.isOfficial,
            endContent = if (isCurrentSquad) SquadEndContentState.NotifCount(1) else null,
            footerItem = footerItem,
            isLoading = false,
        )
    }
}
