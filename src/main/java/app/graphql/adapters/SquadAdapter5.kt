/*
 * Reads and writes the root data of SquadLightInfosAndroidQuery, whose optional squad field is
 * parsed by SquadRefAdapter, imported here under the alias UserProfileAdapter. Both paths wrap
 * that adapter as d_2.b(d_2.c(UserProfileAdapter, false)), and the read loop stops on any
 * reader.G0 result other than 0.
 */
package app.graphql.adapters

import app.graphql.SquadLightInfosAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.adapters.SquadRefAdapter as UserProfileAdapter

object SquadAdapter5 : b_2<SquadLightInfosAndroidQuery.SquadLightInfosAndroidData> {
    val FIELD_NAMES: List<String> =
        listOf(
            "squad",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): SquadLightInfosAndroidQuery.SquadLightInfosAndroidData {
        var squad: SquadLightInfosAndroidQuery.Squad? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> squad = d_2.b(d_2.c(UserProfileAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // squad is passed on without !!, so a missing key yields data whose squad is null rather
        // than an exception.
        return SquadLightInfosAndroidQuery.SquadLightInfosAndroidData(
            squad = squad,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: SquadLightInfosAndroidQuery.SquadLightInfosAndroidData,
    ) {
        writer.W("squad")
        d_2.b(d_2.c(UserProfileAdapter, false)).a(writer, customScalarAdapters, value.squad)
    }
}
