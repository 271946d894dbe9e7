/*
 * Converts a ShopCollection.Collection to and from its four keyed fields, writing them in list
 * order and reading them in whatever order the index dispatch yields, then building the collection
 * once an index outside 0..3 comes back.
 */
package app.graphql2

import app.graphql2.ShopCollection.Asset

object BannerAdapter3 : i9.b_2<ShopCollection.Collection> {
    /**
     * Position in this list is the index the read loop matches on, so reordering it means
     * renumbering the when branches.
     */
    val RESPONSE_NAMES = listOf("title", "description", "bannerUrl", "assets")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: ShopCollection.Collection) {
        writer.W("title")
        i9.d_2.i.a(writer, customScalarAdapters, value.title)
        writer.W("description")
        i9.d_2.i.a(writer, customScalarAdapters, value.description)
        writer.W("bannerUrl")
        i9.d_2.i.a(writer, customScalarAdapters, value.bannerUrl)
        writer.W("assets")
        i9.d_2.a(i9.d_2.c(AssetAdapter2, false)).a(writer, customScalarAdapters, value.assets)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): ShopCollection.Collection {
        var title: String? = null
        var description: String? = null
        var bannerUrl: String? = null
        var assets: List<Asset>? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> title = i9.d_2.i.b(reader, customScalarAdapters)
                1 -> description = i9.d_2.i.b(reader, customScalarAdapters)
                2 -> bannerUrl = i9.d_2.i.b(reader, customScalarAdapters)
                // Assets are read as a list of AssetAdapter2 items; if this branch never runs,
                // assets!! below throws NullPointerException.
                3 -> assets = i9.d_2.a(i9.d_2.c(AssetAdapter2, false)).b(reader, customScalarAdapters)
                else -> return ShopCollection.Collection(title, description, bannerUrl, assets!!)
            }
        }
    }
}
