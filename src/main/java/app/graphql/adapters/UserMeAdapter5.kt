/*
 * Maps the Data of the update-location mutation, which holds one optional userMe object whose
 * fields LanguageRegionAdapter reads and writes. Any selectName result other than 0 ends the loop.
 * userMe stays null if it never appeared or was a JSON null.
 */
package app.graphql.adapters

import app.graphql.UpdateLocationUserMutation.Data
import app.graphql.UpdateLocationUserMutation.UserMe
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserMeAdapter5 : Adapter<Data> {
  public val RESPONSE_NAMES: List<String> = listOf("userMe")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var userMe: UserMe? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable lets userMe be a JSON null without an error.
        0 -> userMe = Adapters.nullable(Adapters.objectAdapter(LanguageRegionAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      userMe = userMe
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("userMe")
    Adapters.nullable(Adapters.objectAdapter(LanguageRegionAdapter, false)).toJson(writer,
        customScalarAdapters, value.userMe)
  }
}
