/*
 * Describes the ReportUserPublicSquadAndroid mutation, which sends a user id, a squad id and a
 * timetoken and reads back one Boolean. a writes the three variables, adapter passes
 * ReportUserPublicSquadDataAdapter to d_2.c, and Data holds the result.
 */
package app.graphql

import app.graphql.adapters.ReportUserPublicSquadDataAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

data class ReportUserPublicSquadMutation(
  val userPublicId: String,
  val squadPublicId: String,
  val timetoken: String,
) : y_2<ReportUserPublicSquadMutation.Data> {
  override fun name(): String = "ReportUserPublicSquadAndroid"

  override fun id(): String = "999eef31657a1e7eec42e94f71ceb7929083d1b7ff6f2ffa9dd7cc69539b927b"

  override fun b(): String = "mutation ReportUserPublicSquadAndroid(${'$'}userPublicId: String!, ${'$'}squadPublicId: String!, ${'$'}timetoken: String!) { reportUserPublicSquad(userPublicId: ${'$'}userPublicId, squadPublicId: ${'$'}squadPublicId, timetoken: ${'$'}timetoken) }"

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // Each name passed to W matches a variable in b. All three are declared String! there, so none
    // may be left out.
    writer.W("userPublicId")
    d_2.a.a(writer, customScalarAdapters, userPublicId)
    writer.W("squadPublicId")
    d_2.a.a(writer, customScalarAdapters, squadPublicId)
    writer.W("timetoken")
    d_2.a.a(writer, customScalarAdapters, timetoken)
  }

  override fun adapter(): a0_2<Data> = d_2.c(ReportUserPublicSquadDataAdapter, false)

  override fun toString(): String = "ReportUserPublicSquadAndroidMutation(userPublicId=$userPublicId, squadPublicId=$squadPublicId, timetoken=$timetoken)"

  data class Data(
    val reportUserPublicSquad: Boolean,
  ) : b0_2.a_2
}
