/*
 * Serializes FetchShopDatasQuery.AssetAvatar2dCollection as "__typename" followed by whatever
 * ScheduleEventAdapter writes for shopCollection, all on the same writer, and reads it back in the
 * same two stages. The loop in b only matches "__typename" and leaves everything else to
 * ScheduleEventAdapter.
 */
package app.graphql.adapters

import app.graphql2.ScheduleEventAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.FetchShopDatasQuery

object TypedFragmentAdapter2 : b_2<FetchShopDatasQuery.AssetAvatar2dCollection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchShopDatasQuery.AssetAvatar2dCollection) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, so shopCollection's fields sit beside
        // "__typename" in the same object rather than under a key of their own.
        ScheduleEventAdapter.toJson(writer, customScalarAdapters, value.shopCollection)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): FetchShopDatasQuery.AssetAvatar2dCollection {
        var _typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Called between the two stages, after the loop has taken "__typename" and before the same
        // reader is handed to ScheduleEventAdapter.fromJson.
        reader.d()
        val _shopCollection = ScheduleEventAdapter.fromJson(reader, customScalarAdapters)
        // Only __typename is checked with !!. shopCollection is passed on as fromJson returned it.
        return FetchShopDatasQuery.AssetAvatar2dCollection(
            __typename = _typename!!,
            shopCollection = _shopCollection
        )
    }
}
