/*
 * Reads and writes the single medium field of Friend.Logo. Unlike the object adapters, this is a
 * class whose shared instance and fieldNames live in its companion object.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

class MediumAdapter : b_2<Friend.Logo> {

    override fun b(reader: g_2, customScalarAdapters: q_2): Friend.Logo {
        var medium: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> medium = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // medium is not forced with !!, so a missing field yields a Logo whose medium is null.
        return Friend.Logo(medium = medium)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: Friend.Logo) {
        writer.W("medium")
        d_2.i.a(writer, customScalarAdapters, value.medium)
    }

    companion object {
        val instance = MediumAdapter()

        val fieldNames = listOf("medium")
    }
}
