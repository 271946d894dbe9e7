package app.squad3

import app.graphql2.SquadUserContainer
import app.graphql2.UserPublicSquadContainer
import leaderboard.mapping.toLeaderboardType
import squad3.SquadUser
import squad3.SquadUserRankingArchive

public class UserMapper() {
  /**
   * For squad members, color and isInfluencer come from the container, and notification is always
   * false.
   */
  public fun mapSquadUser(dto: SquadUserContainer): SquadUser {
    // The last SquadUser argument is positional: the small division logo, or null if any link in
    // that chain is null.
    val d = dto.user.squadUser
    return SquadUser(
        id = d.publicId,
        username = d.name,
        coins = d.coins,
        avatar = d.avatar2d,
        createAt = d.createdAt,
        isTroll = d.isTroll,
        leagueId = d.league?.id,
        rankings = d.rankings.map { it.run(ProfileMapper::mapProfileItem) },
        rankingArchives = d.rankingsArchives.map {
          // Archived rankings keep rank and coins unchanged; only the ranking type is converted.
          SquadUserRankingArchive(
              rankingId = it.rankingId,
              rankingType = it.rankingType.toLeaderboardType(),
              rank = it.rank,
              coins = it.coins
          )
        },
        joinedAt = dto.joinedAt,
        color = dto.color,
        isInfluencer = dto.isInfluencer,
        notification = false,
        d.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.small
    )
  }

  /**
   * For public-squad members, color is always null and isInfluencer is false, while notification
   * comes from the container.
   */
  public fun mapSquadMember(dto: UserPublicSquadContainer): SquadUser {
    val d = dto.user.squadUser
    return SquadUser(
        id = d.publicId,
        username = d.name,
        coins = d.coins,
        avatar = d.avatar2d,
        createAt = d.createdAt,
        isTroll = d.isTroll,
        leagueId = d.league?.id,
        rankings = d.rankings.map { it.run(ProfileMapper::mapProfileItem) },
        rankingArchives = d.rankingsArchives.map {
          SquadUserRankingArchive(
              rankingId = it.rankingId,
              rankingType = it.rankingType.toLeaderboardType(),
              rank = it.rank,
              coins = it.coins
          )
        },
        joinedAt = dto.joinedAt,
        color = null,
        isInfluencer = false,
        notification = dto.notification,
      d.periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision?.logo?.small
    )
  }
}
