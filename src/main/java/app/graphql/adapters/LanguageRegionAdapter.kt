/*
 * Converts UserMe to and from JSON with two optional strings, language and region. Both are read
 * with the nullable string adapter and neither is checked afterward, so an empty object gives a
 * UserMe with both fields null instead of an error.
 */
package app.graphql.adapters

import app.graphql.UpdateLocationUserMutation.UserMe
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object LanguageRegionAdapter : Adapter2<UserMe> {

  private val RESPONSE_NAMES = listOf("language", "region")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserMe {
    var _language: String? = null
    var _region: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _language = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _region = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserMe(
      language = _language,
      region = _region
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserMe
  ) {
    // Both keys are written even when their field is null, in the same order as RESPONSE_NAMES.
    writer.name("language")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("region")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
  }
}
