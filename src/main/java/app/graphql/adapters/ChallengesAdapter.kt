/*
 * Reads and writes the challenges query Data, whose only key, "challenges", holds a nullable list
 * of nullable entries that TypenameWithFieldsAdapter parses. No value is checked, so a missing key
 * gives Data with null challenges rather than an error.
 */
package app.graphql.adapters

import app.graphql.ChallengesAndroidQuery.ChallengeRef as Challenges
import app.graphql.ChallengesAndroidQuery.ChallengesAndroidData as Data
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object ChallengesAdapter : Adapter2<Data> {

  private val RESPONSE_NAMES = listOf("challenges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var _challenges: List<Challenges?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrappers nest from the outside in: nullable list, then list, then nullable element,
        // so an array such as [null, {...}] keeps its null slot.
        0 -> _challenges = Adapters.nullable(Adapters.list(Adapters.nullable(
            Adapters.obj(TypenameWithFieldsAdapter, true)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      challenges = _challenges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("challenges")
    Adapters.nullable(Adapters.list(Adapters.nullable(
      Adapters.obj(TypenameWithFieldsAdapter, true)))).toJson(writer,
        customScalarAdapters, value.challenges)
  }
}
