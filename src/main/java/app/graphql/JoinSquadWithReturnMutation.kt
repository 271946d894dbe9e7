/*
 * Describes the JoinSquadWithReturnAndroid mutation, which sends one squad public id as $publicId
 * and reads back the joined squad. a writes that id as the only variable, and adapter passes
 * SquadJoinAdapter to d_2.c for Data. SquadJoin pairs the returned typename with the Squad
 * fragment. The text in b must carry every fragment that Squad spreads, directly or through nested
 * spreads.
 */
package app.graphql

import app.graphql.adapters.SquadJoinAdapter
import app.graphql2.Squad
import i9.d_2
import i9.q_2
import i9.y_2
import i9.b0_2
import m9.h_2
import i9.a0_2

/**
 * As a data class, equality and hashing come from squadPublicId alone.
 */
data class JoinSquadWithReturnMutation(
  val squadPublicId: String,
) : y_2<JoinSquadWithReturnMutation.Data> {
  override fun name(): String = "JoinSquadWithReturnAndroid"

  override fun id(): String = "d030ffc269f9b64580afcc2d3f2dd4fd64300c64387a67719a19b54eab4151f8"

  /**
   * SquadLightUser, SquadAvatar, SquadUser and SquadUserContainer are all reached from Squad, so
   * dropping any one leaves a spread without its definition. The aliases topRankedUsers (nb 3,
   * coinsDesc) and lastWinner (nb 1, coinsArchiveDesc) let the same users field appear twice with
   * different arguments.
   */
  override fun b(): String = "mutation JoinSquadWithReturnAndroid(${'$'}publicId: String!) { squadJoin(publicId: ${'$'}publicId) { __typename ...Squad } }  fragment SquadLightUser on User { publicId name }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadUser on User { publicId name coins avatar2d createdAt isTroll league { id } rankings { rankingId rankingType ranking { __typename ... on League { id } ... on GameEvent { id } } rank lastRank points } rankingsArchives { rankingId rankingType rank coins assets { trophy diamonds } } periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } }  fragment SquadUserContainer on UserSquad { color joinedAt isInfluencer user { __typename ...SquadUser } }  fragment Squad on Squad { __typename publicId name usersCount createdAt isInfluencer isPublic isOfficial isHide influencers webviewUrl theme lastMessageDatetime topRankedUsers: users(page: 1, nb: 3, order: coinsDesc) { user { __typename ...SquadLightUser } } lastWinner: users(page: 1, nb: 1, order: coinsArchiveDesc) { user { __typename ...SquadLightUser } } ...SquadAvatar users { __typename ...SquadUserContainer } owner { publicId } me { color joinedAt } }"

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // The name given here must match $publicId in b, not the Kotlin property name squadPublicId.
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, squadPublicId)
  }

  override fun adapter(): a0_2<Data> = d_2.c(SquadJoinAdapter, false)

  override fun toString(): String = "JoinSquadWithReturnAndroidMutation(publicId=$squadPublicId)"

  data class Data(
    val squadJoin: SquadJoin?,
  ) : b0_2.a_2

  data class SquadJoin(
    val __typename: String,
    val squad: Squad,
  )
}
