package app.graphql

import app.graphql.adapters.DranoVioCompetitionsDataAdapter
import app.graphql2.DranoVioCompetitionDetails
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

/**
 * query GetPresetsChallengeCompetitions($filterPromoted: Boolean = true ) {
 *   dranoVioCompetitions(filterPromoted: $filterPromoted) {
 *     __typename
 *     ...DranoVioCompetitionDetails
 *   }
 * }
 *
 * fragment DranoVioCompetitionDetails on DranoVioCompetition {
 *   id
 *   name
 *   iconUrl
 *   iconEmoji
 *   backgroundColor
 *   startDate
 *   endDate
 * }
 */
data class GetPresetsChallengeCompetitionsQuery(
  val filterPromoted: d0_2<Boolean?> = d0_2.a_2.a
) : g0_2<GetPresetsChallengeCompetitionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  // GraphQL document of the operation
  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // writes the operation variables
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // Only a c_2 value is written under its own key. It is Boolean?, so an explicit null can be
    // sent, and that null replaces the document default of true.
    if (filterPromoted is d0_2.c_2) {
      writer.W("filterPromoted")
      d_2.d(d_2.l).a(writer, customScalarAdapters,
          filterPromoted)
    } else if (customScalarAdapters.b.c) {
      // variable not set: write its default value when the context asks for it
      writer.W("filterPromoted")
      // Written as true to mirror "= true" in OPERATION_DOCUMENT, so change both together. When
      // neither branch runs, no key is written and the server applies that same default.
      d_2.f.a(writer, customScalarAdapters, true)
    }
  }

  override fun adapter(): a0_2<Data> = d_2.c(DranoVioCompetitionsDataAdapter,
      false)

  /**
   * The list may be null as well as empty.
   */
  data class Data(
    val dranoVioCompetitions: List<DranoVioCompetition>?
  ) : b0_2.a_2

  data class DranoVioCompetition(
    val __typename: String,
    val dranoVioCompetitionDetails: DranoVioCompetitionDetails
  )

  companion object {
    val OPERATION_ID: String =
        "11f5f5a019d41b6fa8df8a2c1af2b885d0288d6ceb536563ea766b2189cf3fff"

    val OPERATION_DOCUMENT: String =
        "query GetPresetsChallengeCompetitions(${'$'}filterPromoted: Boolean = true ) { dranoVioCompetitions(filterPromoted: ${'$'}filterPromoted) { __typename ...DranoVioCompetitionDetails } }  fragment DranoVioCompetitionDetails on DranoVioCompetition { id name iconUrl iconEmoji backgroundColor startDate endDate }"

    val OPERATION_NAME: String = "GetPresetsChallengeCompetitions"
  }
}
