/*
 * Builds squad3 squad models from GraphQL squad fragments. Full and public squads both become
 * SquadModel, with member lists handed to the injected UserMapper and avatars to the shared
 * mapReference. The light fragment becomes SquadLightModel through the companion object, so that
 * path needs no mapper instance.
 */
package app.squad3

import app.graphql2.PublicSquad
import app.graphql2.Squad
import app.graphql2.SquadLightFrag
import squad3.SquadAvatarModel
import squad3.SquadLightModel
import squad3.SquadModel

public class SquadMapper(public val userMapper: UserMapper) {
  /**
   * ownerColor and ownerJoinedAt come from the caller's own membership (me) and are null when me
   * is null. lastWinner maps the whole list but keeps only its first entry, or null when the list
   * is empty. notification is set to true whatever the DTO holds.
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
      ownerId = dto.owner.publicId,
      ownerColor = dto.me?.color,
      ownerJoinedAt = dto.me?.joinedAt,
      squadAvatar = mapReference(dto.squadAvatar.avatar),

      lastWinner = dto.lastWinner.map { it.user.squadLightUser.mapEntry() }.firstOrNull(),
      topRankedUsers = dto.topRankedUsers.map { it.user.squadLightUser.mapEntry() },
      isPublic = dto.isPublic,
      isHide = dto.isHide,
      isOfficial = dto.isOfficial,
      theme = dto.theme.mapTheme(),
      notification = true,
      lastMessageDate = dto.lastMessageDatetime
  )

  /**
   * A public squad has no owner, so ownerId is null; its members come from publicUsers.
   */
  public fun mapPublicSquad(dto: PublicSquad): SquadModel = SquadModel(
      publicId = dto.publicId,
      name = dto.name,
      usersCount = dto.usersCount,
      createdAt = dto.createdAt,
      isInfluencer = dto.isInfluencer,
      influencers = dto.influencers,
      webviewUrl = dto.webviewUrl,
      users = dto.publicUsers.map { it.userPublicSquadContainer.run(userMapper::mapSquadMember) },
      ownerId = null,
      ownerColor = dto.me?.color,
      ownerJoinedAt = dto.me?.joinedAt?.raw,
      squadAvatar = mapReference(dto.squadAvatar.avatar),
      lastWinner = dto.lastWinner.map { it.user.squadLightUser.mapEntry() }.firstOrNull(),
      topRankedUsers = dto.topRankedUsers.map { it.user.squadLightUser.mapEntry() },
      isPublic = dto.isPublic,
      isHide = dto.isHide,
      isOfficial = dto.isOfficial,
      theme = dto.theme.mapTheme(),
      notification = true,
      lastMessageDate = dto.lastMessageDatetime?.raw
  )

  public companion object {
    // Carries over only identity, avatar, member count and the hide, official and public flags;
    // avatarModel is null whenever mapReference returns null.
    public fun mapLightSquad(squadLightFrag: SquadLightFrag): SquadLightModel {
      return SquadLightModel(
          publicId = squadLightFrag.publicId,
          name = squadLightFrag.name,
          avatarModel = squadLightFrag.squadAvatar.avatar.run(::mapReference),
          usersCount = squadLightFrag.usersCount,
          isHide = squadLightFrag.isHide,
          isOfficial = squadLightFrag.isOfficial,
          isPublic = squadLightFrag.isPublic
      )
    }

    public fun mapReference(avatar: app.graphql2.SquadAvatar.Avatar?): SquadAvatarModel? {
      // The elvis return yields null as soon as no start colour is reached, for example when
      // avatar is null; past this line avatar is smart-cast non-null, so the remaining fields are
      // read directly.
      val startColor: String = avatar?.gradientStart ?: return null
      val endColor: String = avatar.gradientEnd
      val avatarId: String = avatar.id
      val imageUrl: String = avatar.url
      return SquadAvatarModel(
          id = avatarId, url = imageUrl, gradientStart = startColor, gradientEnd = endColor
      )
    }
  }
}
