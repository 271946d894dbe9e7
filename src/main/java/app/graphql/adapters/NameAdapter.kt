/*
 * Converts the ParentCategory of FetchCollectionQuery, an object with one required string name,
 * between JSON and the data class through the library's string adapter.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery.ParentCategory
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NameAdapter : Adapter<ParentCategory> {
    val RESPONSE_NAMES = listOf(
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentCategory {
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no name key was seen, the variable stays null and !! throws NullPointerException.
        // With a repeated key, the last value read wins.
        return ParentCategory(name = name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentCategory) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
