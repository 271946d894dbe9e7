/*
 * Reads and writes a VotesInteraction.User, assigning avatar2d and name on branch indices 0 and 1,
 * which match their positions in fieldNames, and writing both keys in that same order.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object Avatar2dNameAdapter: b_2<VotesInteraction.User> {
    val fieldNames = listOf("avatar2d", "name")

    override fun b(reader: g_2, customScalarAdapters: q_2): VotesInteraction.User {
        var avatar2d: String? = null
        var name: String? = null


        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> avatar2d = d_2.i.b(reader, customScalarAdapters)
                1 -> name = d_2.a.b(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }

        // If name was never read, the !! throws a NullPointerException, while avatar2d may stay
        // null.
        return VotesInteraction.User(
            avatar2d = avatar2d,
            name = name!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: VotesInteraction.User) {

        writer.W("avatar2d")
        d_2.i.a(writer, customScalarAdapters, value.avatar2d)

        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
    }

}
