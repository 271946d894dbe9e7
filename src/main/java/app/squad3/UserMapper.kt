package app.squad3

import app.graphql2.SquadUserContainer
import app.graphql2.UserPublicSquadContainer
import leaderboard.mapping.toLeaderboardType
import squad3.SquadUser
import squad3.SquadUserRankingArchive

public class UserMapper() {
  /**
   * For squad members, role is the container's color; the DTO carries no mute, block or note.
   */
  public fun mapSquadUser(dto: SquadUserContainer): SquadUser {
    // profileUrl is the small division logo, or null if any link in that chain is null.
    val d = dto.user.squadUser
    return SquadUser(
        publicId = d.publicId,
        name = d.name,
        points = d.coins,
        avatar = d.avatar2d,
        createdAt = d.createdAt,
        isActive = !d.isTroll,
        profileUrl = d.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.small,
        rankings = d.rankings.map { it.run(ProfileMapper::mapProfileItem) },
        rankingsArchives = d.rankingsArchives.map {
          // Archived rankings keep rank and coins unchanged; only the ranking type is converted.
          SquadUserRankingArchive(
              rankingId = it.rankingId,
              rankingType = it.rankingType.toLeaderboardType(),
              rank = it.rank,
              coins = it.coins
          )
        },
        joinedAt = dto.joinedAt.raw,
        role = dto.color,
        isMuted = false,
        isBlocked = false,
        note = null
    )
  }

  /**
   * For public-squad members, role is null, and a member with notifications off is muted.
   */
  public fun mapSquadMember(dto: UserPublicSquadContainer): SquadUser {
    val d = dto.user.squadUser
    return SquadUser(
        publicId = d.publicId,
        name = d.name,
        points = d.coins,
        avatar = d.avatar2d,
        createdAt = d.createdAt,
        isActive = !d.isTroll,
        profileUrl = d.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.small,
        rankings = d.rankings.map { it.run(ProfileMapper::mapProfileItem) },
        rankingsArchives = d.rankingsArchives.map {
          SquadUserRankingArchive(
              rankingId = it.rankingId,
              rankingType = it.rankingType.toLeaderboardType(),
              rank = it.rank,
              coins = it.coins
          )
        },
        joinedAt = dto.joinedAt.raw,
        role = null,
        isMuted = !dto.notification,
        isBlocked = false,
        note = null
    )
  }
}
