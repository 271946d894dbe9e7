/*
 * Reads and writes a FriendSuggestion: readUser fills publicId, name and avatar2d from whatever
 * keys G0 reports, and writeUser emits the same three keys in FIELD_NAMES order.
 */
package app.graphql2

import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PublicUserAdapter {

    val FIELD_NAMES = listOf("publicId", "name", "avatar2d")

    fun readUser(reader: g_2, customScalarAdapters: q_2): FriendSuggestion {
        var publicId: String? = null
        var name: String? = null
        var avatar2d: String? = null
        loop@ while (true) {
            // Cases 0, 1 and 2 line up with FIELD_NAMES order, so keys may come in any order, and
            // any other value ends the loop.
            val selection = reader.G0(FIELD_NAMES)
            when (selection) {
                0 -> publicId = d_2.a.b(reader, customScalarAdapters)
                1 -> name = d_2.a.b(reader, customScalarAdapters)
                // avatar2d goes through d_2.i rather than d_2.a and stays nullable.
                2 -> avatar2d = d_2.i.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // publicId!! and name!! throw if those keys never appeared, while a missing avatar2d
        // remains null.
        return FriendSuggestion(
            publicId = publicId!!,
            name = name!!,
            avatar2d = avatar2d
        )
    }

    fun writeUser(writer: h_2, customScalarAdapters: q_2, value: FriendSuggestion) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("avatar2d")
        d_2.i.a(writer, customScalarAdapters, value.avatar2d)
    }
}
