/*
 * Converts each RewardedAd of RewardedAdsQuery between its response object and the model: three
 * required strings plus nextRewardAvailable, a DateTimeScalar value. Reading dispatches on
 * reader.G0 positions in FIELD_NAMES and resolves the date through NullableScalarReader.read with
 * customScalarAdapters. Writing looks the DateTimeScalar adapter up in customScalarAdapters and
 * wraps it with d_2.b.
 */
package app.graphql.adapters

import app.graphql.RewardedAdsQuery
import app.inputs.DateTimeScalar
import app.graphql.adapters.AdapterUtils as NullableScalarReader
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object RewardItemAdapter : b_2<RewardedAdsQuery.RewardedAd> {
    val FIELD_NAMES: List<String> =
        listOf(
            "id",
            "imageUrl",
            "name",
            "nextRewardAvailable",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): RewardedAdsQuery.RewardedAd {
        var id: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var nextRewardAvailable: h90.h_2? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> imageUrl = d_2.a.b(reader, customScalarAdapters)
                2 -> name = d_2.a.b(reader, customScalarAdapters)
                // The result is cast to h90.h_2?, so a null passes through as null, while a
                // non-null value of any other type throws ClassCastException.
                3 -> nextRewardAvailable = NullableScalarReader.read(
                    customScalarAdapters,
                    DateTimeScalar.type,
                    reader,
                    customScalarAdapters,
                ) as h90.h_2?
                else -> break
            }
        }
        // id, imageUrl and name are forced with !!, so a response lacking any one of them throws
        // NullPointerException; nextRewardAvailable may stay null.
        return RewardedAdsQuery.RewardedAd(
            id = id!!,
            imageUrl = imageUrl!!,
            name = name!!,
            nextRewardAvailable = nextRewardAvailable,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: RewardedAdsQuery.RewardedAd,
    ) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("imageUrl")
        d_2.a.a(writer, customScalarAdapters, value.imageUrl)
        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("nextRewardAvailable")
        d_2.b(customScalarAdapters.f<h90.h_2>(DateTimeScalar.type)).a(
            writer,
            customScalarAdapters,
            value.nextRewardAvailable,
        )
    }
}
