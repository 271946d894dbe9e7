/*
 * Builds a ranking entry by reading __typename and then rewinding so LeaderboardEntryAdapter can
 * parse the whole object into dranoVioUserRanking. toJson writes __typename first and then lets
 * LeaderboardEntryAdapter write the ranking's output.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioUserRankingsQuery
import app.graphql.GetDranoVioUserRankingsQuery.UserRanking as DranoVioUserRankingEntry
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.LeaderboardEntryAdapter

public object TypenameFragmentTwoAdapter : Adapter2<DranoVioUserRankingEntry> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DranoVioUserRankingEntry {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads all of its fields
    reader.rewind()
    // LeaderboardEntryAdapter reads from the start of this object, so any key it needs must sit
    // beside __typename rather than under a nested key.
    val userProfile = LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
    // GetDranoVioUserRankingsQuery.UserRanking is the type imported as DranoVioUserRankingEntry,
    // so this matches the declared return type, and a missing __typename throws
    // NullPointerException here.
    return GetDranoVioUserRankingsQuery.UserRanking(
      __typename = _typename!! ,
      dranoVioUserRanking = userProfile
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DranoVioUserRankingEntry
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    LeaderboardEntryAdapter.responseNames
    // The ranking's output goes straight after __typename, with no key name written for it.
    LeaderboardEntryAdapter.toJson(writer, customScalarAdapters,value.dranoVioUserRanking)
  }
}
