/*
 * Defines a GraphQL query that fetches one squad by a required publicId and an optional leagueId,
 * reading the SquadLight and SquadAvatar fragment fields. a() writes the variables, and adapter()
 * wraps SquadMembersAdapter to parse Data, whose squad may be null.
 */
package app.graphql

import app.graphql.adapters.SquadMembersAdapter
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

data class SquadLightInfoAndroidQuery(
    val publicId: String,
    val leagueId: d0_2<String> = d0_2.a_2,
) : g0_2<SquadLightInfoAndroidQuery.Data> {

  data class Data(
      val squad: Squad?
  ) : b0_2.a_2

  data class Squad(
    val __typename: String,
    val squadLight: app.graphql2.SquadLight
  )

  override fun b(): String = "query SquadLightInfoAndroid(${'$'}publicId: String!, ${'$'}leagueId: ID) { squad(publicId: ${'$'}publicId, leagueId: ${'$'}leagueId) { __typename ...SquadLight } }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadLight on Squad { __typename publicId name usersCount createdAt isPublic isOfficial isHide ...SquadAvatar }"

  override fun id(): String = "fa89d6fd56f7243b34f1de36eebb465b01c6f9adfcec5fd03c5a31315f8cdba9"

  override fun name(): String = "SquadLightInfoAndroid"

  override fun adapter(): a0_2<Data> = d_2.c(SquadMembersAdapter, false)

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // publicId is declared String! in the document, so it is written on every call to a().
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, publicId)
    // leagueId is written only when it is a d0_2.c_2 instance; the default d0_2.a_2 leaves
    // $leagueId out of the variables.
    if (leagueId is d0_2.c_2) {
      writer.W("leagueId")
      d_2.d(d_2.i).a(writer, customScalarAdapters, leagueId)
    }
  }
}
