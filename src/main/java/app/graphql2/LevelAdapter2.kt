/*
 * Reads and writes a Friend.NewCard, whose only field is the Int level.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.Friend.NewCard

object LevelAdapter2 : b_2<NewCard> {
    val RESPONSE_NAMES = listOf("level")

    override fun b(reader: g_2, customScalarAdapters: q_2): NewCard {
        var level: Int? = null
        while (true) {
            // Each 0 result reads an Int into level. Any other result returns at once, and level!!
            // throws NullPointerException if no level was read.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> level = d_2.b.b(reader, customScalarAdapters)
                else -> return NewCard(
                    level = level!!
                )
            }
        }
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: NewCard) {
        writer.W("level")
        d_2.b.a(writer, customScalarAdapters, value.level)
    }
}
