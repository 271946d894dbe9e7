/*
 * Converts the Data of RemoveFriendMutation to and from JSON. Data holds a single optional string
 * under "userUnfriend". Both directions use nullableStringAdapter, so a JSON null and an absent
 * key both leave the value null.
 */
package app.graphql.adapters

import app.graphql.RemoveFriendMutation
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [RemoveFriendMutation.Data].
 */
internal object UserUnfriendAdapter : Adapter2<RemoveFriendMutation.Data> {
  val fieldNames: List<String> = listOf("userUnfriend")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveFriendMutation.Data,
  ) {
    writer.name("userUnfriend")
    // Uses nullableStringAdapter, unlike the plain stringAdapter used for required strings in this
    // package.
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.userUnfriend)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): RemoveFriendMutation.Data {
    var userUnfriend: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> userUnfriend = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! is applied, so the mutation result may be built with userUnfriend set to null.
    return RemoveFriendMutation.Data(
      userUnfriend = userUnfriend,
    )
  }
}
