/*
 * Converts a Box.ParentSubCategory to and from its icon, isBackgrounds and zIndex keys, writing
 * them in list order and reading until the index dispatch returns something outside 0..2.
 */
package app.graphql2

import app.graphql.AssetAvatarCatalogQuery.SubCategory

object IconLayerAdapter : i9.b_2<Box.ParentSubCategory> {
    val RESPONSE_NAMES = listOf("icon", "isBackgrounds", "zIndex")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Box.ParentSubCategory) {
        writer.W("icon")
        i9.d_2.i.a(writer, customScalarAdapters, value.icon)
        writer.W("isBackgrounds")
        i9.d_2.l.a(writer, customScalarAdapters, value.isBackgrounds)
        writer.W("zIndex")
        i9.d_2.k.a(writer, customScalarAdapters, value.zIndex)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Box.ParentSubCategory {
        var icon: String? = null
        var isBackgrounds: Boolean? = null
        var zIndex: Int? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> icon = i9.d_2.i.b(reader, customScalarAdapters)
                1 -> isBackgrounds = i9.d_2.l.b(reader, customScalarAdapters)
                2 -> zIndex = i9.d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is applied, so any key the loop never saw reaches the constructor as null; for
        // example, input with only icon yields isBackgrounds and zIndex both null.
        return Box.ParentSubCategory(icon, isBackgrounds, zIndex)
    }
}
