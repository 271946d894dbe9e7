/*
 * Converts one catalog item between JSON and AssetCatalogItem across seventeen fields, from plain
 * strings, ints and booleans to the rarity enum and three nested objects. fromJson fills a
 * nullable local per field as the loop meets it, then builds the item, forcing only id, price,
 * isPurchased, isBuyable and isNew. toJson writes every field back in __fieldNames order, using
 * the same adapter for each field as fromJson. parentSubCategory, camera and thumbnailCamera are
 * delegated to CanvasItemAdapter, FragmentWrapperAdapter and RankingAdapter.
 */
package app.graphql2

import app.input.adapters.ScalarEnumAdapter
import app.inputs.Rarity
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.AssetCatalogItem.ParentSubCategory
import app.graphql2.AssetCatalogItem.Camera1
import app.graphql2.AssetCatalogItem.ThumbnailCamera1

public object ItemAdapter : Adapter<AssetCatalogItem> {
  /**
   * Each position in this list is a branch number in fromJson: 0 is "id", 11 is "rarity" and 16 is
   * "trackingName". A new name needs a branch with its index, plus a matching write in toJson.
   */
  public val __fieldNames: List<String> = listOf("id", "name", "price", "isPurchased", "isBuyable",
      "model", "thumbnail", "isDefault", "assetGroup", "offerPrice", "isNew", "rarity",
      "parentSubCategory", "zIndex", "camera", "thumbnailCamera", "trackingName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssetCatalogItem {
    var _id: String? = null
    var _name: String? = null
    var _price: Int? = null
    var _isPurchased: Boolean? = null
    var _isBuyable: Boolean? = null
    var _model: String? = null
    var _thumbnail: String? = null
    var _isDefault: Boolean? = null
    var _assetGroup: String? = null
    var _offerPrice: Int? = null
    var _isNew: Boolean? = null
    var _rarity: Rarity? = null
    var _parentSubCategory: ParentSubCategory? = null
    var _zIndex: Int? = null
    var _camera: Camera1? = null
    var _thumbnailCamera: ThumbnailCamera1? = null
    var _trackingName: String? = null

    while (true) {
      // Any index other than 0..16 ends the loop and moves on to construction.
      when (reader.G0(__fieldNames)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Required fields use the non-null adapters and get !! at construction. Optional ones such
        // as name use the Nullable variants and pass through unchanged.
        1 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _price = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _isPurchased = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _isBuyable = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _model = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _isDefault = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> _assetGroup = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> _offerPrice = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> _isNew = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> {
          // rarity is optional, so the enum adapter is wrapped in Adapters.nullable, and toJson
          // uses the same wrapping.
          val __ref = Adapters.nullable(ScalarEnumAdapter)
          _rarity =__ref.fromJson(reader, customScalarAdapters)
        }
        12 -> {
          // Nested objects are read by wrapping their own adapter in Adapters.obj and then
          // Adapters.nullable, rebuilt each time the branch runs. This one passes false, while
          // camera and thumbnailCamera pass true, and toJson repeats each flag.
          val __ref = Adapters.nullable(Adapters.obj(CanvasItemAdapter, false))
          _parentSubCategory =__ref.fromJson(reader, customScalarAdapters)
        }
        13 -> _zIndex = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        14 -> {
          val __ref = Adapters.nullable(Adapters.obj(FragmentWrapperAdapter, true))
          _camera =__ref.fromJson(reader, customScalarAdapters)
        }
        15 -> {
          val __ref = Adapters.nullable(Adapters.obj(RankingAdapter, true))
          _thumbnailCamera =__ref.fromJson(reader, customScalarAdapters)
        }
        16 -> _trackingName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id, price, isPurchased, isBuyable and isNew carry !!. If any of them never arrived,
    // construction throws NullPointerException, while the other twelve fields may be null.
    return AssetCatalogItem(
      id = _id!!,
      name = _name,
      price = _price!!,
      isPurchased = _isPurchased!!,
      isBuyable = _isBuyable!!,
      model = _model,
      thumbnail = _thumbnail,
      isDefault = _isDefault,
      assetGroup = _assetGroup,
      offerPrice = _offerPrice,
      isNew = _isNew!!,
      rarity = _rarity,
      parentSubCategory = _parentSubCategory,
      zIndex = _zIndex,
      camera = _camera,
      thumbnailCamera = _thumbnailCamera,
      trackingName = _trackingName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssetCatalogItem
  ) {
    writer.W("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.W("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.W("price")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.price)
    writer.W("isPurchased")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isPurchased)
    writer.W("isBuyable")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isBuyable)
    writer.W("model")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.W("thumbnail")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    writer.W("isDefault")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
    writer.W("assetGroup")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.assetGroup)
    writer.W("offerPrice")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.offerPrice)
    writer.W("isNew")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)
    writer.W("rarity")
    // rarity is written through the same nullable ScalarEnumAdapter used when reading, so both
    // directions stay in step.
    Adapters.nullable(ScalarEnumAdapter).toJson(writer, customScalarAdapters, value.rarity)
    writer.W("parentSubCategory")
    Adapters.nullable(Adapters.obj(CanvasItemAdapter, false)).toJson(writer, customScalarAdapters,
        value.parentSubCategory)
    writer.W("zIndex")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.zIndex)
    writer.W("camera")
    Adapters.nullable(Adapters.obj(FragmentWrapperAdapter, true)).toJson(writer, customScalarAdapters,
        value.camera)
    writer.W("thumbnailCamera")
    Adapters.nullable(Adapters.obj(RankingAdapter, true)).toJson(writer, customScalarAdapters,
        value.thumbnailCamera)
    writer.W("trackingName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingName)
  }
}
