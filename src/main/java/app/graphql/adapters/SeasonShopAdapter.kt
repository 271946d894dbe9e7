/*
 * Converts the CurrentPass of FetchShopDatasQuery between its response object and the model: id is
 * required, while seasonNumber, title, endDatetime and shopBannerUrl are optional. Reading
 * dispatches on reader.G0 positions in FIELD_NAMES, and writing emits the five keys in the same
 * order as that list.
 */
package app.graphql.adapters

import app.graphql.FetchShopDatasQuery
import app.graphql.adapters.AdapterUtils as NullableScalarReader
import app.inputs.DateTimeScalar
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object SeasonShopAdapter : b_2<FetchShopDatasQuery.CurrentPass> {
    val FIELD_NAMES: List<String> =
        listOf(
            "id",
            "seasonNumber",
            "title",
            "endDatetime",
            "shopBannerUrl",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): FetchShopDatasQuery.CurrentPass {
        var id: String? = null
        var seasonNumber: Int? = null
        var title: String? = null
        var shopBannerUrl: String? = null
        var endDatetime: h90.h_2? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> seasonNumber = d_2.k.b(reader, customScalarAdapters)
                2 -> title = d_2.i.b(reader, customScalarAdapters)
                // The scalar is cast to a threeten LocalDateTime and only then wrapped in h90.h_2;
                // a null result skips the wrap through ?.let and leaves endDatetime null, and a
                // non-null value of another type makes the cast throw ClassCastException.
                3 -> endDatetime = (NullableScalarReader.read(
                    customScalarAdapters,
                    DateTimeScalar.type,
                    reader,
                    customScalarAdapters,
                ) as org.threeten.bp.LocalDateTime?)?.let { h90.h_2(it) }
                4 -> shopBannerUrl = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is forced with !!, so a missing id throws NullPointerException, while the other
        // four fields become null when their keys are absent.
        return FetchShopDatasQuery.CurrentPass(
            seasonNumber = seasonNumber,
            id = id!!,
            title = title,
            shopBannerUrl = shopBannerUrl,
            endDatetime = endDatetime,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FetchShopDatasQuery.CurrentPass,
    ) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("seasonNumber")
        d_2.k.a(writer, customScalarAdapters, value.seasonNumber)
        writer.W("title")
        d_2.i.a(writer, customScalarAdapters, value.title)
        writer.W("endDatetime")
        // The write side does not go through LocalDateTime: it fetches an adapter typed for
        // h90.h_2 from customScalarAdapters under DateTimeScalar.type and wraps it with d_2.b.
        d_2.b(customScalarAdapters.f<h90.h_2>(DateTimeScalar.type)).a(
            writer,
            customScalarAdapters,
            value.endDatetime,
        )
        writer.W("shopBannerUrl")
        d_2.i.a(writer, customScalarAdapters, value.shopBannerUrl)
    }
}
