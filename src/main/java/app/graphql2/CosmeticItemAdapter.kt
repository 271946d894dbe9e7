/*
 * Reads and writes the Asset2dCatalogItem form of a gift lock reward: a required id, three
 * optional strings (thumbnail, thumbnailShowOff, model), an optional rarity and an optional name.
 * fromJson collects the fields in whatever order they arrive into local variables and builds the
 * item once the loop ends. toJson writes the same six fields in RESPONSE_NAMES order.
 */
package app.graphql2

import app.inputs.Rarity
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.GiftLockReward.OnAsset2dCatalogItem as Asset2dCatalogItem

internal object CosmeticItemAdapter : Adapter<Asset2dCatalogItem> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset2dCatalogItem {
    var id: String? = null
    var thumbnail: String? = null
    var thumbnailShowOff: String? = null
    var model: String? = null
    var rarity: Rarity? = null
    var name: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> thumbnailShowOff = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> model = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Rarity is an enum read through ScalarEnumAdapter, and the nullable wrapper lets the
        // field itself be null.
        4 -> rarity = Adapters.nullable(app.input.adapters.ScalarEnumAdapter).fromJson(reader, customScalarAdapters)
        5 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is required. If the response lacks it, id!! throws NullPointerException, while any
    // missing optional field is simply left null.
    return Asset2dCatalogItem(
      id = id!!,
      thumbnail = thumbnail,
      thumbnailShowOff = thumbnailShowOff,
      model = model,
      rarity = rarity,
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset2dCatalogItem) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("thumbnail")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    writer.name("thumbnailShowOff")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailShowOff)
    writer.name("model")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.name("rarity")
    Adapters.nullable(app.input.adapters.ScalarEnumAdapter).toJson(writer, customScalarAdapters, value.rarity)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  /**
   * The index in this list is the when arm number, so "rarity" must stay at 4 and "name" at 5.
   */
  val RESPONSE_NAMES = listOf("id", "thumbnail", "thumbnailShowOff", "model", "rarity", "name")
}
