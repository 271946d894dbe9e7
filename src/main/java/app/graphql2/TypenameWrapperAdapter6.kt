/*
 * Reads and writes a Squad.User by handling __typename here and passing the rest of the same
 * object to PublicIdNameAdapter, which fills squadLightUser.
 */
package app.graphql2

object TypenameWrapperAdapter6 : i9.b_2<Squad.User> {
    val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    /**
     * __typename is written first, and the fragment's fields follow into the same object.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Squad.User) {
        val user = value
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, user.__typename)
        PublicIdNameAdapter.RESPONSE_NAMES
        PublicIdNameAdapter.toJson(writer, customScalarAdapters, user.squadLightUser)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Squad.User {
        var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment adapter reads the same object again from its start
        reader.d()
        val squadLightUser = PublicIdNameAdapter.fromJson(reader, customScalarAdapters)
        // If no __typename key was matched before the loop ended, typename!! throws
        // NullPointerException.
        return Squad.User(typename!!, squadLightUser)
    }
}
