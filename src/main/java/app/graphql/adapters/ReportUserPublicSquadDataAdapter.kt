/*
 * Carries the Boolean result of ReportUserPublicSquadMutation in both directions: b takes it from
 * reader through i9.d_2.f, and a hands it to writer through the same adapter.
 */
package app.graphql.adapters

import app.graphql.ReportUserPublicSquadMutation

@Suppress("Unused")
object ReportUserPublicSquadDataAdapter :
    i9.b_2<app.graphql.ReportUserPublicSquadMutation.Data> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.ReportUserPublicSquadMutation.Data {
        var _reportUserPublicSquad: kotlin.Boolean? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _reportUserPublicSquad =
                    i9.d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The result is asserted, so a missing reportUserPublicSquad field throws a
        // NullPointerException instead of defaulting to false.
        return ReportUserPublicSquadMutation.Data(reportUserPublicSquad = _reportUserPublicSquad!!)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.ReportUserPublicSquadMutation.Data
    ) {
        writer.W("reportUserPublicSquad")
        i9.d_2.f.a(
            writer,
            customScalarAdapters,
            value.reportUserPublicSquad
        )
    }

    val RESPONSE_NAMES: List<String> = listOf("reportUserPublicSquad")
}
