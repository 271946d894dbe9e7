/*
 * Converts the assets field of UserAssetsAndroidQuery.UserMe in both directions: b builds a UserMe
 * from reader, and a hands value.assets to writer. Both methods wrap TypenameNodeAdapter in the
 * same i9.d_2 calls, so a change to one chain must be copied to the other.
 */
package app.graphql.adapters


@Suppress("Unused")
object AssetsDataAdapter : i9.b_2<app.graphql.UserAssetsAndroidQuery.UserMe> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.UserAssetsAndroidQuery.UserMe {
        // Stays null unless the loop sees result 0. In that case the !! in the return throws a
        // NullPointerException rather than building a UserMe without assets.
        var _assets: kotlin.collections.List<app.graphql.UserAssetsAndroidQuery.Asset>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _assets =
                    i9.d_2.a(i9.d_2.c(TypenameNodeAdapter, true))
                        .b(reader, customScalarAdapters) as kotlin.collections.List<app.graphql.UserAssetsAndroidQuery.Asset>
                else -> break
            }
        }
        return app.graphql.UserAssetsAndroidQuery.UserMe(assets = _assets!!)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.UserAssetsAndroidQuery.UserMe
    ) {
        writer.W("assets")
        i9.d_2.a(i9.d_2.c(TypenameNodeAdapter, true))
            .a(writer, customScalarAdapters, value.assets)
    }

    val RESPONSE_NAMES: List<String> = listOf("assets")
}
