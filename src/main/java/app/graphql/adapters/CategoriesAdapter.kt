/*
 * Maps the AssetAvatar2dCatalog object of AssetAvatarCatalogQuery to and from JSON. Its one field,
 * "categories", is a list in which CategoryAdapter handles each item.
 */
package app.graphql.adapters

import app.graphql.AssetAvatarCatalogQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CategoriesAdapter : Adapter2<AssetAvatarCatalogQuery.AssetAvatar2dCatalog> {
    private val RESPONSE_NAMES = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetAvatarCatalogQuery.AssetAvatar2dCatalog {
        var categories: List<AssetAvatarCatalogQuery.Category>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.list wraps objectAdapter(CategoryAdapter), so every element of the JSON
                // array goes through CategoryAdapter. The list is not wrapped in nullable, so the
                // field is treated as required.
                0 -> categories = Adapters.list(Adapters.objectAdapter(CategoryAdapter)).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // A response without "categories" ends with categories still null, and the !! then throws
        // rather than giving an empty list.
        return AssetAvatarCatalogQuery.AssetAvatar2dCatalog(
            categories = categories!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetAvatarCatalogQuery.AssetAvatar2dCatalog) {
        writer.name("categories")
        Adapters.list(Adapters.objectAdapter(CategoryAdapter)).toJson(writer, customScalarAdapters, value.categories)
    }
}
