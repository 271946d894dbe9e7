/*
 * Handles SupportedTeamFragmentRef of UserInfosAndroidQuery, a JSON object that combines
 * __typename with a squad fragment's fields. fromJson reads __typename in one pass, rewinds, and
 * then calls PublicSquadAdapter.read over that object. toJson writes __typename followed by the
 * fragment's fields through PublicSquadAdapter.write, all into one object.
 */
package app.graphql.adapters

import app.graphql.UserInfosAndroidQuery
import app.graphql2.PublicSquadAdapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [UserInfosAndroidQuery.SupportedTeamFragmentRef].
 */
internal object TypedValueAdapter : Adapter2<UserInfosAndroidQuery.SupportedTeamFragmentRef> {
  /**
   * __typename is the only key matched directly; everything else is left to PublicSquadAdapter.
   */
  val fieldNames: List<String> = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserInfosAndroidQuery.SupportedTeamFragmentRef,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PublicSquadAdapter.RESPONSE_NAMES
    // Writes the supportedTeam fragment's fields into the current object, following __typename.
    PublicSquadAdapter.write(writer, customScalarAdapters, value.supportedTeam)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UserInfosAndroidQuery.SupportedTeamFragmentRef {
    var typename: String? = null
    // Receives the fragment only after the rewind below.
    var squadPublic3: app.graphql2.SupportedTeam? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object, so start over
    reader.rewind()
    // The read result goes to supportedTeam without !!, so that parameter accepts a nullable
    // value.
    squadPublic3 = PublicSquadAdapter.read(reader, customScalarAdapters)

    // Throws NullPointerException if the first pass found no __typename.
    return UserInfosAndroidQuery.SupportedTeamFragmentRef(
      __typename = typename!!,
      supportedTeam = squadPublic3,
    )
  }
}
