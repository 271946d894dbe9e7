package squad

import squad3.SquadModel

fun SquadModel.toUiModel(): SquadItem.UiModel {
  return SquadItem.UiModel(
    id = this.publicId,
    squadBadgeUrl = this.squadAvatar?.url.orEmpty(),
    name = this.squadName,
    date = this.createdAt,
    members = this.users
      .map {
        // Every avatar gets its member's publicId as its id, so distinct() merges only repeated
        // entries of the same member, never members sharing a URL.
        AvatarItem.Avatar(
          url = it.avatar.avatarImageUrl(),
          id = it.publicId
        )
      }
      .let {
        // At most five distinct avatars, followed by a cell counting the remaining users
        val avatarList = mutableListOf<AvatarItem>()

        for (index in 0 until 5) {
          val avatarItem = it.distinct().getOrNull(index)

          if (avatarItem != null) {
            avatarList.add(avatarItem)
          }
        }

        // Reached only with five distinct avatars. The remainder comes from usersCount, not the
        // list: 12 users gives EndCell(7), and 5 users adds no cell.
        if (it.distinct().size > 4) {
          val moreUser = this.usersCount - 5

          if (moreUser > 0) {
            avatarList.add(AvatarItem.EndCell(moreUser))
          }
        }

        avatarList
      },
    squadUsersCount = this.usersCount,
    squadStartGradient = this.squadAvatar?.gradientStart,
    squadEndGradient = this.squadAvatar?.gradientEnd,
    influencers = this.influencers ?: emptyList(),
    owner = this.ownerId ?: "",
    goatId = null,
    me = if (this.ownerColor != null && this.ownerJoinedAt != null) {
      SquadUserMe(color = this.ownerColor, joinedAt = this.ownerJoinedAt)
    } else {
      null
    }
  )
}
