/*
 * Reads and writes the id, name and assetLogoUrl fields of a RegionGame.Event, matching JSON names
 * through responseNames, so their order in the input does not matter. Id and name must be present
 * and non-null, while assetLogoUrl may be absent or null.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object AssetAdapter : Adapter<RegionGame.Event> {
    /**
     * Each position is the branch number that fromJson handles, so reordering this list without
     * its when branches would assign values to the wrong fields.
     */
    val responseNames = listOf("id", "name", "assetLogoUrl")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegionGame.Event {
        var id: String? = null
        var name: String? = null
        var assetLogoUrl: String? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> assetLogoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A required field that was never seen throws NullPointerException at its !!
                    // here.
                    return RegionGame.Event(
                        id = id!!,
                        name = name!!,
                        assetLogoUrl = assetLogoUrl
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegionGame.Event
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("assetLogoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.assetLogoUrl)
    }
}
