/*
 * Parses an asset of UserAssetsAndroidQuery in two passes. The first pass reads the "__typename"
 * key. After a rewind, the second pass reads the whole object again through UnitSummaryAdapter,
 * and its result is stored next to the type name. Writing follows the same order: the type name
 * first, then the fragment's fields.
 */
package app.graphql.adapters

import app.graphql.UserAssetsAndroidQuery
import app.graphql2.UnitSummaryAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameNodeAdapter : Adapter<UserAssetsAndroidQuery.Asset> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAssetsAndroidQuery.Asset {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment adapter reads the same object again from its start
        reader.rewind()
        // UnitSummaryAdapter parses from the rewound position, so it sees the whole object rather
        // than only what was left after the first loop.
        val userAsset = UnitSummaryAdapter.fromJson(reader, customScalarAdapters)
        // The typename check runs only after the fragment has been parsed, so a missing
        // "__typename" throws NullPointerException here, after that work is done.
        val __typename = typename!!
        return UserAssetsAndroidQuery.Asset(__typename, userAsset)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAssetsAndroidQuery.Asset) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UnitSummaryAdapter.RESPONSE_KEYS
        UnitSummaryAdapter.toJson(writer, customScalarAdapters, value.userAsset)
    }
}
