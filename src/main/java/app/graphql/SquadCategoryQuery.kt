/*
 * Defines the SquadCategoryAndroid GraphQL query, which lists the squads in one category selected
 * by an ID variable. The query object writes categoryId through a() and decodes the reply with
 * SquadsAdapter. Each squad arrives as its __typename plus the SquadLight fragment's fields.
 */
package app.graphql

import app.graphql.adapters.SquadsAdapter
import app.graphql2.SquadLight
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

data class SquadCategoryQuery(val categoryId: String) : g0_2<SquadCategoryQuery.SquadCategoryData> {
  override fun id(): String = "533f7ff64e8f4e903c7d84b7d7d7a2534288c9c7bc4b152c4de6bf8d3c830fb1"

  /**
   * Both fragment definitions follow the operation because SquadLight itself spreads SquadAvatar,
   * so dropping either leaves an undefined fragment; ${'$'} emits a literal dollar sign.
   */
  override
      fun b(): String = "query SquadCategoryAndroid(${'$'}categoryId: ID!) { squads(squadCategoryId: ${'$'}categoryId) { __typename ...SquadLight } }  fragment SquadAvatar on Squad { avatar { id url gradientStart gradientEnd } }  fragment SquadLight on Squad { __typename publicId name usersCount createdAt isPublic isOfficial isHide ...SquadAvatar }"

  override fun name(): String = "SquadCategoryAndroid"

  override fun a(jsonWriter: h_2, customScalarAdapters: q_2) {
    jsonWriter.W("categoryId")
    d_2.a.a(jsonWriter, customScalarAdapters, categoryId)
  }

  override fun adapter(): a0_2<SquadCategoryData> = d_2.c(SquadsAdapter, false)

  override fun toString(): String = "SquadCategoryAndroidQuery(categoryId=$categoryId)"

  /**
   * squads is null when the response carries no list.
   */
  data class SquadCategoryData(val squads: List<SquadCategorySquad>?) : b0_2.a_2 {
    override fun toString(): String = "Data(squads=$squads)"
  }

  /**
   * __typename is requested next to the fragment spread, and squadLight holds that fragment's
   * fields.
   */
  data class SquadCategorySquad(val __typename: String, val squadLight: SquadLight) {
    override fun toString(): String = "Squad(__typename=$__typename, squadLight=$squadLight)"
  }
}
