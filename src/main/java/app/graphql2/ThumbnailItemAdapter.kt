/*
 * Reads and writes a GiftLock.OnAsset2dCatalogItem from six JSON fields. Only id is required and
 * read through StringAdapter; thumbnail, thumbnailShowOff, model and name use
 * NullableStringAdapter, and rarity goes through ScalarEnumAdapter made nullable. fromJson and
 * toJson handle each name with the same adapter, and fromJson stops at the first selectName result
 * outside 0 to 5.
 */
package app.graphql2

import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import app.graphql2.GiftLock.OnAsset2dCatalogItem

object ThumbnailItemAdapter : Adapter<OnAsset2dCatalogItem> {
  val FIELD_NAMES = listOf(
    "id",
    "thumbnail",
    "thumbnailShowOff",
    "model",
    "rarity",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAsset2dCatalogItem {
    var id: String? = null
    var thumbnail: String? = null
    var thumbnailShowOff: String? = null
    var model: String? = null
    var rarity: Rarity? = null
    var name: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> thumbnailShowOff = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the inline rawValue lookups in the other adapters here, Rarity is read by
        // ScalarEnumAdapter, wrapped by nullable() to match the nullable rarity field.
        4 -> rarity = ScalarEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only id!! can throw here; any optional field that never appeared stays null in the result.
    return OnAsset2dCatalogItem(
      id = id!!,
      thumbnail = thumbnail,
      thumbnailShowOff = thumbnailShowOff,
      model = model,
      rarity = rarity,
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAsset2dCatalogItem) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("thumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

    writer.name("thumbnailShowOff")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailShowOff)

    writer.name("model")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)

    writer.name("rarity")
    // This is the same nullable ScalarEnumAdapter chain that fromJson uses, so both directions
    // stay in step.
    ScalarEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.rarity)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
