/*
 * Handles Friend.Squad1, which carries a single required publicId string.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PublicIdAdapter4 : b_2<Friend.Squad1> {
    val publicIdField = listOf("publicId")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: Friend.Squad1) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): Friend.Squad1 {
        var publicId: String? = null

        while (true) {
            when (reader.G0(publicIdField)) {
                0 -> publicId = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If publicId never appeared or was null, !! throws NullPointerException. Any other result
        // ends the loop at once.
        publicId!!
        return Friend.Squad1(publicId)
    }
}
