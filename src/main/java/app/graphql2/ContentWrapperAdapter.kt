/*
 * Reads and writes a UserInfo.Stat as its __typename key plus the fields that SportStatsAdapter
 * handles on the same reader or writer, with no nested key for userStats.
 */
package app.graphql2

object ContentWrapperAdapter : i9.b_2<UserInfo.Stat> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, stat: UserInfo.Stat) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, stat.__typename)
        SportStatsAdapter.toJson(writer, customScalarAdapters, stat.userStats)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): UserInfo.Stat {
        var typename: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> {
                    // Any index other than 0 ends the loop, and reader.d() runs first so
                    // SportStatsAdapter.fromJson reads from the state d() leaves.
                    reader.d()
                    break
                }
            }
        }

        val userStats = SportStatsAdapter.fromJson(reader, customScalarAdapters)
        return UserInfo.Stat(typename!!, userStats)
    }
}
