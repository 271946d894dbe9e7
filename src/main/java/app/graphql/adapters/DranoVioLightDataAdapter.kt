package app.graphql.adapters

import app.graphql.DranoVioLightQuery
import app.graphql.adapters.TypenameValueAdapter as DranoVioLightAdapter

@Suppress("Unused")
object DranoVioLightDataAdapter :
    i9.b_2<app.graphql.DranoVioLightQuery.Data> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.DranoVioLightQuery.Data {
        var _dranoVioLight: app.graphql.DranoVioLightQuery.DranoVioLight? =
            null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // Index 0 is "dranoVioLight"; any other result ends the loop and keeps
                // what was read.
                0 -> _dranoVioLight =
                    i9.d_2.b(i9.d_2.c(DranoVioLightAdapter, true))
                        .b(reader, customScalarAdapters) as app.graphql.DranoVioLightQuery.DranoVioLight?
                else -> break
            }
        }
        // Not asserted: dranoVioLight is null in the result when it is absent from the
        // response or read as null.
        return DranoVioLightQuery.Data(dranoVioLight = _dranoVioLight)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.DranoVioLightQuery.Data
    ) {
        writer.W("dranoVioLight")
        i9.d_2.b(i9.d_2.c(DranoVioLightAdapter, true))
            .a(writer, customScalarAdapters, value.dranoVioLight)
    }

    val RESPONSE_NAMES: List<String> = listOf("dranoVioLight")
}
