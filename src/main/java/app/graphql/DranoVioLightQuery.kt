/*
 * Defines a GraphQL query that looks up one dranoVioLight by its required publicId and reads the
 * DranoVioShortDetail fragment fields. a() writes the variable, and adapter() wraps
 * DranoVioLightDataAdapter to parse the response into Data.
 */
package app.graphql

import app.graphql.adapters.DranoVioLightDataAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

data class DranoVioLightQuery(
    val publicId: String) : g0_2<DranoVioLightQuery.Data> {

  data class Data(
      val dranoVioLight: DranoVioLight?
  ) : b0_2.a_2

  data class DranoVioLight(
    val __typename: String,
    val dranoVioShortDetail: app.graphql2.DranoVioShortDetail
  )

  override fun b(): String = "query DranoVioLight(${'$'}publicId: ID!) { dranoVioLight(publicId: ${'$'}publicId) { __typename ...DranoVioShortDetail } }  fragment DranoVioShortDetail on DranoVioLight { publicId name startDate endDate usersCount backgroundColor iconUrl iconEmoji }"

  override fun id(): String = "a34444b8fcfbf138ca52fd92f9a36cc7b57c12c2f8da102c5430bfe26b4c6496"

  override fun name(): String = "DranoVioLight"

  override fun adapter(): a0_2<Data> = d_2.c(DranoVioLightDataAdapter, false)

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // publicId is declared ID! in b(), so it is written on every call to a() with no presence
    // check.
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, publicId)
  }
}
