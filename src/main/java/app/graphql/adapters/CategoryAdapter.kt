/*
 * Converts a Category between its JSON response object and the Kotlin model, in both directions.
 * fromJson collects each known key's value in a local variable and then builds Category, passing
 * every subcategory object to CardDataAdapter through a list wrapper. toJson writes the same five
 * keys in the same order, and it opens and closes no object itself.
 */
package app.graphql.adapters

import app.graphql.AssetAvatarCatalogQuery.Category
import app.graphql.AssetAvatarCatalogQuery.SubCategory
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object CategoryAdapter : Adapter2<Category> {

  /**
   * Order is the contract here: selectName returns an index into this list, so "icon" at index 2
   * reaches the branch that fills _icon, and reordering entries without the when branches would
   * swap fields.
   */
  private val RESPONSE_NAMES = listOf("id", "name", "icon", "trackingName","subCategories")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Category {
    var _id: String? = null
    var _name: String? = null
    var _icon: String? = null
    var _trackingName: String? = null
    var _subCategories: List<SubCategory>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _icon = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _trackingName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _subCategories = Adapters.list(
            Adapters.obj(CardDataAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id, name and subCategories are required, and a missing one makes its !! throw
    // NullPointerException; icon and trackingName may stay null.
    return Category(
      id = _id!!,
      name = _name!!,
      icon = _icon,
      trackingName = _trackingName,
      subCategories = _subCategories!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Category
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)


    writer.name("icon")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("trackingName")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingName)
    writer.name("subCategories")

    Adapters.list(
      Adapters.obj(CardDataAdapter, false)).toJson(writer,
        customScalarAdapters, value.subCategories)
  }
}
