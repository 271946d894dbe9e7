package app.graphql.adapters

import app.graphql.SelmeNixAdsQuery

/**
 * Wraps the single selmeNixAds object, read and written through CoinsAdapter.
 */
object SelmeNixAdsAdapter : i9.b_2<SelmeNixAdsQuery.Data> {
    val responseNames = listOf(
        "selmeNixAds"
    )

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2,
                   value: SelmeNixAdsQuery.Data
    ) {
        writer.W("selmeNixAds")
        i9.d_2.c(CoinsAdapter, false).a(writer, customScalarAdapters, value.selmeNixAds)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): SelmeNixAdsQuery.Data {
        var selmeNixAds: SelmeNixAdsQuery.SelmeNixAds? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> selmeNixAds =
                    i9.d_2.c(CoinsAdapter, false).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The object is required; an absent or null selmeNixAds throws NullPointerException.
        return SelmeNixAdsQuery.Data(selmeNixAds!!)
    }
}
