/*
 * Defines a query that fetches a squad by publicId, optionally narrowed by leagueId, returning its
 * name, member count, avatar colours, members and creation date. Each member's user is expanded
 * through the SquadUser fragment. a() writes the variables in the order publicId then leagueId,
 * and adapter() reads the response into Data and its nested classes.
 */
package app.graphql

import app.graphql.adapters.SquadAdapter2
import app.graphql2.SquadUser
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import org.threeten.bp.LocalDate

data class SquadInfosAndroidQuery(
  val publicId: String,
  val leagueId: d0_2<String?> = d0_2.a_2.a
) : g0_2<SquadInfosAndroidQuery.Data> {
  override fun id(): String = "d400b90c6ce1275fa566cb5a75bc74441ea0498ad86c3186e5877fefceccc93d"

  override fun name(): String = "SquadInfosAndroid"

  override fun b(): String =
      "query SquadInfosAndroid(\$publicId: String!, \$leagueId: ID) { squad(publicId: \$publicId, leagueId: \$leagueId) { publicId name usersCount avatar { id url gradientStart gradientEnd } users { color joinedAt user { __typename ...SquadUser } } createdAt } }  fragment SquadUser on User { publicId name coins avatar2d createdAt isTroll league { id } rankings { rankingId rankingType ranking { __typename ... on League { id } ... on GameEvent { id } } rank lastRank points } rankingsArchives { rankingId rankingType rank coins assets { trophy diamonds } } periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } }"

  override fun adapter(): a0_2<Data> = d_2.c(SquadAdapter2, false)

  override fun a(writer: m9.h_2, customScalarAdapters: q_2) {
    // publicId is declared String! in the query text, so it is written on every call, unlike
    // leagueId.
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, publicId)
    // leagueId is written only when it is a d0_2.c_2 instance; any other value leaves it out of
    // the variables.
    if (leagueId is d0_2.c_2) {
      writer.W("leagueId")
      d_2.d(d_2.i).
          a(writer, customScalarAdapters, leagueId)
    }
  }

  data class Data(
    val squad: Squad?
  ) : b0_2.a_2

  data class Squad(
    val publicId: String,
    val name: String,
    val usersCount: Int,
    val avatar: Avatar?,
    val users: List<SquadMember>,
    val createdAt: LocalDate
  )

  data class SquadMember(
    val color: String,
    val joinedAt: h90.h_2,
    val user: MemberUser
  ) {
    /**
     * Prints the label User rather than SquadMember, so log output does not match the class name;
     * MemberUser likewise prints User1.
     */
    override fun toString(): String = "User(color=$color, joinedAt=$joinedAt, user=$user)"
  }

  data class MemberUser(
    val __typename: String,
    val squadUser: SquadUser
  ) {
    override fun toString(): String = "User1(__typename=${__typename}, squadUser=$squadUser)"
  }

  data class Avatar(
    val id: String,
    val url: String,
    val gradientStart: String,
    val gradientEnd: String
  )
}
