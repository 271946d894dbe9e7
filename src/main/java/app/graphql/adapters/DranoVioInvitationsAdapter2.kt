/*
 * Reads and writes the Data root of GetDranoVioInvitationsSentQuery, whose one required field
 * dranoVioInvitations is handed to SentAdapter through d_2.c(SentAdapter, false) on both paths.
 * Reading loops on reader.G0 until it returns anything other than 0, keeping the last nested
 * object read; writing emits the key, then passes the value to the same wrapped adapter.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioInvitationsSentQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object DranoVioInvitationsAdapter2 : b_2<GetDranoVioInvitationsSentQuery.Data> {
    val FIELD_NAMES: List<String> =
        listOf(
            "dranoVioInvitations",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): GetDranoVioInvitationsSentQuery.Data {
        var dranoVioInvitations: GetDranoVioInvitationsSentQuery.DranoVioInvitations? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> dranoVioInvitations = d_2.c(SentAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // dranoVioInvitations is required. If the key never appears, the !! throws
        // NullPointerException.
        return GetDranoVioInvitationsSentQuery.Data(
            dranoVioInvitations = dranoVioInvitations!!,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: GetDranoVioInvitationsSentQuery.Data,
    ) {
        writer.W("dranoVioInvitations")
        d_2.c(
            SentAdapter,
            false,
        ).a(writer, customScalarAdapters, value.dranoVioInvitations)
    }
}
