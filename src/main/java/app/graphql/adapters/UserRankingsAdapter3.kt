/*
 * Converts DranoVio to and from JSON as a single required userRankings list, with
 * TypenameFragmentTwoAdapter handling each entry. fromJson loops until selectName returns anything
 * but 0 and then requires that the list was read.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioUserRankingsQuery.DranoVio as OnDranoVio
import app.graphql.GetDranoVioUserRankingsQuery.DranoVio
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Builds a DranoVio from one required userRankings list whose entries are not nullable.
 */
public object UserRankingsAdapter3 : Adapter<DranoVio> {
  public val RESPONSE_NAMES: List<String> = listOf("userRankings")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DranoVio {
    var userRankings: List<app.graphql.GetDranoVioUserRankingsQuery.UserRanking>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userRankings =
            Adapters.list(Adapters.objectAdapter(TypenameFragmentTwoAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If userRankings never appeared, !! throws NullPointerException here instead of returning a
    // DranoVio with no list.
    return DranoVio(
      userRankings = userRankings!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DranoVio,
  ) {
    writer.name("userRankings")
    // toJson uses the same list and objectAdapter chain as fromJson, so a written value has the
    // shape the reader expects.
    Adapters.list(Adapters.objectAdapter(TypenameFragmentTwoAdapter, true)).toJson(writer,
        customScalarAdapters, value.userRankings)
  }
}
