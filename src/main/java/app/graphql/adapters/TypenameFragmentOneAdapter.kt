/*
 * Builds a SquadUserEntry by reading __typename and then rewinding so UserProfileAdapter can parse
 * the whole object into squadUserContainer. toJson writes __typename and then hands the container
 * to UserProfileAdapter, adding no key of its own for it.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsUsersQuery.SquadUserEntry
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserProfileAdapter

public object TypenameFragmentOneAdapter : Adapter2<SquadUserEntry> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SquadUserEntry {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads all of its fields
    reader.rewind()

    // The profile is parsed from the same object that held __typename, not from a nested key.
    val userProfile = UserProfileAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never appeared, the !! throws NullPointerException even though the profile was
    // already read.
    return SquadUserEntry(
      __typename = _typename!!,
      squadUserContainer = userProfile
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadUserEntry
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserProfileAdapter.RESPONSE_NAMES
    // No key is written before this call, so the profile's output follows __typename directly.
    UserProfileAdapter.toJson(writer, customScalarAdapters,value.squadUserContainer)
  }
}
