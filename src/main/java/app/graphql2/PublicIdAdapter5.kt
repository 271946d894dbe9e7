/*
 * Reads and writes the DranoVio object of GetDranoVioInvitationsSentQuery, whose only field is
 * publicId, using the same loop-then-build pattern as the other adapters here.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.GetDranoVioInvitationsSentQuery

object PublicIdAdapter5 : b_2<GetDranoVioInvitationsSentQuery.DranoVio> {
    val typenameOnly: List<String> = listOf("publicId")
    override fun b(reader: g_2, customScalarAdapters: q_2): GetDranoVioInvitationsSentQuery.DranoVio {
        var publicId: String? = null
        while (true) {
            when (reader.G0(typenameOnly)) {
                0 -> publicId = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the loop ended before any result of 0, publicId is still null and !! throws
        // NullPointerException, so a missing publicId fails here rather than giving a null id.
        return GetDranoVioInvitationsSentQuery.DranoVio(publicId!!)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: GetDranoVioInvitationsSentQuery.DranoVio) {
        // Writes exactly one field, the same one the reader accepts.
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)

    }
}
