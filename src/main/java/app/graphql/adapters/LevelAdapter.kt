/*
 * Carries FetchShopDatasQuery.Item, which holds only a nullable Int level, out through i9.d_2.k in
 * a and back through the same adapter in b.
 */
package app.graphql.adapters

import app.graphql.FetchShopDatasQuery

object LevelAdapter : i9.b_2<FetchShopDatasQuery.Item> {
    val responseNames = listOf("level")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: FetchShopDatasQuery.Item
    ) {
        writer.W("level")
        i9.d_2.k.a(writer, customScalarAdapters, value.level)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): FetchShopDatasQuery.Item {
        var level: Int? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> level = i9.d_2.k.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no !! here, so an Item whose level never arrived is built with level null.
        return FetchShopDatasQuery.Item(level)
    }
}
