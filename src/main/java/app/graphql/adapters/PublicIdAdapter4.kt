/*
 * Writes and reads the single String field "publicId" of CreateDranoVioMutation.DranoVio, using
 * d_2.a on both sides. Any index other than 0 from G0 ends the read loop.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.CreateDranoVioMutation

object PublicIdAdapter4 : b_2<CreateDranoVioMutation.DranoVio> {
    val RESPONSE_NAMES: List<String> = listOf("publicId")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: CreateDranoVioMutation.DranoVio) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): CreateDranoVioMutation.DranoVio {
        var _publicId: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _publicId = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // publicId is required, so a response lacking it throws at !! instead of creating a
        // DranoVio with no id.
        return CreateDranoVioMutation.DranoVio(
            publicId = _publicId!!
        )
    }
}
