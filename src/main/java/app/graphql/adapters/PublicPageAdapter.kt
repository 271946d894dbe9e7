package app.graphql.adapters

import app.graphql.FetchSquadsRankingUsersAndroidQuery
import i9.d_2
import i9.q_2
import m9.h_2

public object PublicPageAdapter {
    public fun write(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FetchSquadsRankingUsersAndroidQuery,
    ) {
        // Fields go out in a fixed order: publicId, page, nb, order.
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("page")
        // Each call writes the value, then the name of the next field
        AdapterUtils.writeValueThenName(value.page, d_2.b, writer, customScalarAdapters, "nb")
        // So value.page lands under "page", and value.nb under "nb".
        AdapterUtils.writeValueThenName(value.nb, d_2.b, writer, customScalarAdapters, "order")
        val order = value.order
        // Written as rawValue, after the "order" name that the previous call emitted.
        writer.l0(order.rawValue)
    }
}
