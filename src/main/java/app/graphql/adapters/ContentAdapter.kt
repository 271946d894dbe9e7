/*
 * Converts the second collection object of FetchCollectionQuery: three optional text fields and a
 * required list of assets parsed by AssetFieldAdapter. fromJson fills local variables as field
 * names come in and builds Collection2 once the loop ends. toJson writes all four fields in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ContentAdapter : Adapter<FetchCollectionQuery.Collection2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FetchCollectionQuery.Collection2 {
        var title: String? = null
        var description: String? = null
        var bannerUrl: String? = null
        var assets: List<FetchCollectionQuery.Asset>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // title, description and bannerUrl use the nullable string adapter and are passed
                // on without !!, so a missing key and a JSON null both leave them null.
                0 -> title = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bannerUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each asset is read by AssetFieldAdapter with the false flag, matching the call
                // in toJson.
                3 -> assets = Adapters.list(Adapters.withNullability<FetchCollectionQuery.Asset>(AssetFieldAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only assets is asserted. A missing assets key throws NullPointerException, while an
        // empty list is accepted.
        return FetchCollectionQuery.Collection2(
            title = title,
            description = description,
            bannerUrl = bannerUrl,
            assets = assets!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchCollectionQuery.Collection2
    ) {
        writer.name("title")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("bannerUrl")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
        writer.name("assets")
        Adapters.list(Adapters.withNullability<FetchCollectionQuery.Asset>(AssetFieldAdapter, false)).toJson(writer, customScalarAdapters, value.assets)
    }

    val RESPONSE_NAMES = listOf(
        "title",
        "description",
        "bannerUrl",
        "assets"
    )
}
