/*
 * Reads and writes CreateSquadMutation.SquadCreate from a __typename string plus the fields that
 * ClubAdapter handles on the same reader and writer.
 */
package app.graphql.adapters

import app.graphql.CreateSquadMutation
import app.graphql2.ClubAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TypenameWrapperAdapter : b_2<CreateSquadMutation.SquadCreate> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      CreateSquadMutation.SquadCreate {
    var squadCreateModel0: String? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> squadCreateModel0 = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // This runs after the __typename loop and before ClubAdapter.fromJson; squadCreateModel0!!
    // then throws if the loop never saw result 0.
    reader.d()
    val squadCreateModel1 = ClubAdapter.fromJson(reader, customScalarAdapters)
    return CreateSquadMutation.SquadCreate(
      __typename = squadCreateModel0!!,
      squad = squadCreateModel1
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: CreateSquadMutation.SquadCreate
  ) {
    writer.W("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    ClubAdapter.fieldNames
    // Unlike the __typename value, the squad value has no writer.W call before it.
    ClubAdapter.toJson(writer, customScalarAdapters, value.squad)
  }
}
