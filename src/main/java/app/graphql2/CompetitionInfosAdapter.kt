/*
 * Converts PublicSquad.User1 to and from a streamed object: reading collects __typename in a loop,
 * then passes the same reader to PublicIdNameAdapter for squadLightUser, and writing emits those
 * two parts in that order.
 */
package app.graphql2

object CompetitionInfosAdapter : i9.b_2<PublicSquad.User1> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): PublicSquad.User1 {
        var _typename: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.d()
        val squadLightUser = PublicIdNameAdapter.fromJson(reader, customScalarAdapters)

        // Throws a NullPointerException if __typename was never read before the loop ended.
        return PublicSquad.User1(_typename!!, squadLightUser)
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: PublicSquad.User1) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        PublicIdNameAdapter.toJson(writer, customScalarAdapters, value.squadLightUser)
    }
}
