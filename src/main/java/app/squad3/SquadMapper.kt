package app.squad3

import app.graphql2.Squad
import app.graphql2.SquadLightFrag
import squad3.SquadAvatarModel
import squad3.SquadLightModel
import squad3.SquadModel

/**
 * Maps GraphQL squad DTOs to squad3 models, and hands each member entry to userMapper.
 */
public class SquadMapper(public val userMapper: UserMapper) {
  /**
   * Only the first lastWinner entry is kept, so an empty list gives null. Owner role and join date
   * are null when dto.me is absent.
   */
  public fun mapSquad(dto: Squad): SquadModel = SquadModel(
      publicId = dto.publicId,
      name = dto.name,
      usersCount = dto.usersCount,
      createdAt = dto.createdAt,
      isInfluencer = dto.isInfluencer,
      influencers = dto.influencers,
      webviewUrl = dto.webviewUrl,
      users = dto.users.map { it.squadUserContainer.run(userMapper::mapSquadUser) },
      ownerUserId = dto.owner.publicId,
      ownerUserRole = dto.me?.color,
      userJoinedAt = dto.me?.joinedAt,
      avatar = mapReference(dto.squadAvatar.avatar),

      lastWinner = dto.lastWinner.map { it.user.squadUser.mapEntry() }.firstOrNull(),
      topRankedUsers = dto.topRankedUsers.map { it.user.squadUser.mapEntry() },
      isPublic = dto.isPublic,
      isHide = dto.isHide,
      isOfficial = dto.isOfficial,
      theme = dto.theme.mapTheme(),
      lastMessage = dto.lastMessageDatetime
  )

  /**
   * Companion members need no instance, so light squads and avatars can be mapped without a
   * UserMapper.
   */
  public companion object {
    public fun mapLightSquad(squadLightFrag: SquadLightFrag): SquadLightModel {
      return SquadLightModel(
          publicId = squadLightFrag.publicId,
          name = squadLightFrag.name,
          avatar = squadLightFrag.squadAvatar.avatar.run(::mapReference),
          usersCount = squadLightFrag.usersCount,
          isHide = squadLightFrag.isHide,
          isOfficial = squadLightFrag.isOfficial,
          isPublic = squadLightFrag.isPublic
      )
    }

    public fun mapReference(avatar: app.graphql2.SquadAvatar.Avatar?): SquadAvatarModel? {
      // Returns null when the avatar or its gradientStart is null. Past this point the avatar is
      // non-null and its other fields are read directly.
      val startColor: String = avatar?.gradientStart ?: return null
      val endColor: String = avatar.gradientEnd
      val avatarId: String = avatar.id
      val imageUrl: String = avatar.url
      return SquadAvatarModel(
          startColor = startColor, endColor = endColor, avatarId = avatarId, imageUrl = imageUrl
      )
    }
  }
}
