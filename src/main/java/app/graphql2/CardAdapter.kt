/*
 * Maps the catalog-item part of RewardGift to and from JSON. read collects up to five keys in
 * whatever order they come and then builds an OnAsset2dCatalogItem. write emits the keys in
 * RESPONSE_NAMES order.
 */
package app.graphql2

import app.graphql2.RewardGift.OnAsset2dCatalogItem
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity

object CardAdapter : Adapter2<OnAsset2dCatalogItem> {
  /**
   * Positions here are the branch numbers in read, so this list and the when must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "thumbnail", "thumbnailShowOff", "rarity", "name")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnAsset2dCatalogItem {
    var _id: String? = null
    var _thumbnail: String? = null
    var _thumbnailShowOff: String? = null
    var _rarity: Rarity? = null
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.read(reader, customScalarAdapters)

        1 -> _thumbnail = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)

        2 -> _thumbnailShowOff = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)

        // rarity is parsed by ScalarEnumAdapter wrapped in nullable, so a JSON null leaves it
        // null.
        3 -> _rarity = Adapters.nullable(ScalarEnumAdapter).read(reader, customScalarAdapters)

        4 -> _name = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)

        else -> break
      }
    }
    // Only id is unwrapped with !!, so an object lacking id throws NullPointerException. The other
    // four fields stay null when absent, and an object holding just an id key yields an item with
    // four nulls.
    return OnAsset2dCatalogItem(
        id = _id!!,
        thumbnail = _thumbnail,
        thumbnailShowOff = _thumbnailShowOff,
        rarity = _rarity,
        name = _name
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnAsset2dCatalogItem
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("thumbnail")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    writer.name("thumbnailShowOff")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.thumbnailShowOff)
    writer.name("rarity")
    Adapters.nullable(ScalarEnumAdapter).write(writer, customScalarAdapters, value.rarity)
    // Each key is written even when its value is null; the null is passed to the nullable adapter.
    writer.name("name")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.name)
  }
}
