/*
 * Converts FetchCollectionQuery.FetchCollectionData to and from JSON. Each element of its single
 * list is handed to CollectionWindowAdapter in both directions. fromJson reads keys until
 * selectName returns something other than the one listed index, then builds the result from what
 * it collected.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object AssetAvatar2dCollectionsAdapter : Adapter<FetchCollectionQuery.FetchCollectionData> {
    /**
     * Index 0 of this list is the branch number used in fromJson. The list and the when branches
     * must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("assetAvatar2dCollections")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCollectionQuery.FetchCollectionData) {
        writer.name("assetAvatar2dCollections")
        Adapters.list(Adapters.obj(CollectionWindowAdapter, false))
            .toJson(writer, customScalarAdapters, value.assetAvatar2dCollections)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCollectionQuery.FetchCollectionData {
        var assetAvatar2dCollections: List<FetchCollectionQuery.AssetAvatar2dCollection>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The same list-of-obj chain and false flag as in toJson, so reading mirrors
                // writing.
                0 -> assetAvatar2dCollections = Adapters.list(Adapters.obj(CollectionWindowAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! throws NullPointerException when the response had no assetAvatar2dCollections
        // key, which makes the field required.
        return FetchCollectionQuery.FetchCollectionData(
            assetAvatar2dCollections = assetAvatar2dCollections!!
        )
    }
}
