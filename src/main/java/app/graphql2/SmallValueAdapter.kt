/*
 * Reads and writes a UserPeriodCompetitionLeague.Logo that holds only small. No !! is applied, so
 * a missing small yields Logo(null) instead of throwing. Writing always emits the small key, even
 * when the value is null.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.UserPeriodCompetitionLeague.Logo

object SmallValueAdapter : b_2<Logo> {
    val fieldNames = listOf("small")

    override fun b(reader: g_2, customScalarAdapters: q_2): Logo {
        var small: String? = null

        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> small = d_2.i.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Logo(small)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: Logo) {
        writer.W("small")
        d_2.i.a(writer, customScalarAdapters, value.small)
    }
}
