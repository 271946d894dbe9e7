/*
 * Converts a SelectedItem whose body is a fragment. This adapter reads and writes __typename
 * itself, while every other field of the same JSON object belongs to ItemAdapter. Writing emits
 * __typename and then lets ItemAdapter add its fields to the object already open, under no name of
 * its own.
 */
package app.graphql.adapters

import app.graphql.UserAvatar2dQuery.SelectedItem
import app.graphql2.ItemAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameFragmentAdapter5: Adapter<SelectedItem> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelectedItem
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ItemAdapter.toJson(writer, customScalarAdapters, value.assetCatalogItem)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SelectedItem {
        // The loop ends as soon as selectName returns anything but 0; if __typename never
        // appeared, the !! below throws NullPointerException.
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // ItemAdapter reads the whole object again, so it needs the reader back at the object's
        // start. Without the rewind above it would see only the fields after __typename, and the
        // reader passed in must support rewinding.
        val _assetCatalogItem = ItemAdapter.fromJson(reader, customScalarAdapters)
        return SelectedItem(
            __typename = _typename!!,
            assetCatalogItem = _assetCatalogItem,
        )
    }
}
