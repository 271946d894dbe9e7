/*
 * Converts between a squad member's user JSON object and UserInfo.User1 in both directions: b
 * fills local variables from a loop keyed on RESPONSE_NAMES, and a passes the two names and their
 * values to the writer in publicId, avatar2d order.
 */
package app.graphql2

/** Adapters that MembershipAdapter reads the squad member's user through. */
object AssetAdapters {
    /** Reads and writes UserInfo.User1: publicId is required, avatar2d may be null. */
    object UserAdapter2 : i9.b_2<UserInfo.User1> {
        /**
         * Order matters: result 0 of the loop fills publicId and result 1 fills avatar2d.
         */
        val RESPONSE_NAMES = listOf("publicId", "avatar2d")

        override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): UserInfo.User1 {
            var publicId: String? = null
            var avatar2d: String? = null
            while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> publicId = i9.d_2.a.b(reader, customScalarAdapters)
                    1 -> avatar2d = i9.d_2.i.b(reader, customScalarAdapters)
                    else -> break
                }
            }
            // publicId!! throws when no publicId was read, while avatar2d stays null if it was
            // never set.
            return UserInfo.User1(publicId = publicId!!, avatar2d = avatar2d)
        }

        override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserInfo.User1) {
            writer.W("publicId")
            i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
            writer.W("avatar2d")
            i9.d_2.i.a(writer, customScalarAdapters, value.avatar2d)
        }
    }
}
