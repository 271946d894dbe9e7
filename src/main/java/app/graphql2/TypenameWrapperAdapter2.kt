/*
 * Handles Friend.Assets: __typename is read here, and the rest of the object becomes
 * friendRankingAssets through TrophyDiamondsAdapter.
 */
package app.graphql2

object TypenameWrapperAdapter2 : i9.b_2<Friend.Assets> {
    val TYPENAME_FIELDS: List<String> = listOf(
        "__typename"
    )
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Friend.Assets) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename directly, with no nested key written for them.
        TrophyDiamondsAdapter.toJson(writer, customScalarAdapters, value.friendRankingAssets)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Friend.Assets {
        var typeName: String? = null

        // A __typename seen twice keeps the last value; when none arrives, typeName!! throws
        // NullPointerException.
        while (reader.G0(TYPENAME_FIELDS) == 0) {
            typeName = i9.d_2.a.b(reader, customScalarAdapters)
        }

        // Go back so the fragment adapter reads the same object from the start
        reader.d()
        val friendRankingAssets = TrophyDiamondsAdapter.fromJson(reader, customScalarAdapters)
        return Friend.Assets(
            __typename = typeName!!,
            friendRankingAssets = friendRankingAssets
        )
    }
}
