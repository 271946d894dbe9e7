/*
 * Maps the SquadUpdate result of UpdateSquadNameAndroidMutation to and from JSON using two string
 * keys, publicId and name. toJson writes them in that order. fromJson collects them in any order
 * the reader yields, then builds SquadUpdate, which needs both.
 */
package app.graphql.adapters

import app.graphql.UpdateSquadNameAndroidMutation
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [UpdateSquadNameAndroidMutation.SquadUpdate].
 */
internal object PublicIdNameAdapter : Adapter2<UpdateSquadNameAndroidMutation.SquadUpdate> {
  /**
   * Index 0 is read into publicId and index 1 into name.
   */
  val fieldNames: List<String> = listOf("publicId", "name")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSquadNameAndroidMutation.SquadUpdate,
  ) {
    writer.name("publicId")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    writer.name("name")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdateSquadNameAndroidMutation.SquadUpdate {
    // Both locals start as null so that a key absent from the response can be detected when the
    // object is built.
    var publicId: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> publicId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either string is missing, its !! throws NullPointerException, so a response carrying only
    // one of the two keys cannot be read.
    return UpdateSquadNameAndroidMutation.SquadUpdate(
      publicId = publicId!!,
      name = name!!,
    )
  }
}
