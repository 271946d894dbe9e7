/*
 * Reads a squad update object in two passes. The first pass takes __typename and publicId. After
 * rewinding the reader, ProfileAdapter reads the same object again to fill squadAvatar. Writing
 * follows the same shape: it emits the two named fields and then lets ProfileAdapter.write add its
 * own fields to the same object.
 */
package app.graphql.adapters

import app.graphql.UpdateSquadBadgeMutation.SquadUpdate
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.ProfileAdapter

public object PublicIdEntryAdapter : Adapter2<SquadUpdate> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "publicId")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUpdate {
    var __typename: String? = null
    var publicId: String? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // ProfileAdapter has to read the object from its start, so this call must stay after rewind().
    // Both __typename and publicId must have been present, or the !! below throws.
    val squadAvatar = ProfileAdapter.fromJson(reader, customScalarAdapters)

    return SquadUpdate(
      __typename = __typename!!,
      publicId = publicId!!,
      squadAvatar = squadAvatar
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SquadUpdate
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("publicId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    ProfileAdapter.write(writer, customScalarAdapters, value.squadAvatar)
  }
}
