/*
 * Handles AssetAvatar2dCatalogItemsAndroidQuery.Item: a __typename string plus an assetCatalogItem
 * owned by ItemAdapter. b reads __typename, calls reader.d(), and then ItemAdapter.fromJson reads
 * from the same reader. a writes __typename and then calls ItemAdapter.toJson on the same writer.
 */
package app.graphql.adapters

import app.graphql.AssetAvatar2dCatalogItemsAndroidQuery
import app.graphql2.ItemAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object TypedRecordAdapter: b_2<AssetAvatar2dCatalogItemsAndroidQuery.Item> {
    val RESPONSE_NAMES = listOf( "__typename" )

    override fun a(writer: h_2, customScalarAdapters: q_2, value: AssetAvatar2dCatalogItemsAndroidQuery.Item) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        ItemAdapter.toJson(writer, customScalarAdapters, value.assetCatalogItem)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): AssetAvatar2dCatalogItemsAndroidQuery.Item {
        var typename: String? = null

        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The ordering matters: the __typename loop first, then d(), then ItemAdapter.fromJson,
        // all on one reader.
        reader!!.d()
        val fragment2 = ItemAdapter.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, typename!! throws before an Item is built.
        return AssetAvatar2dCatalogItemsAndroidQuery.Item(
            __typename = typename!!,
            assetCatalogItem = fragment2)
    }
}
