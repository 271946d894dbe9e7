/*
 * Converts a RegionGame.HomeTeam, typed as Any?, to and from its __typename key plus the team
 * fields that TeamAdapter reads and writes on the same reader or writer.
 */
package app.graphql2

object TypenameWrapperAdapter9 : i9.b_2<Any?> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any?) {
        // The cast throws ClassCastException for any value other than a RegionGame.HomeTeam.
        val homeTeam = value as RegionGame.HomeTeam
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, homeTeam.__typename)
        val gameTeamFragment = homeTeam.gameTeamFragment
        TeamAdapter.toJson(writer, customScalarAdapters, gameTeamFragment)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Any? {
        var typename: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> {
                    reader.d()
                    break
                }
            }
        }

        val gameTeamFragment = TeamAdapter.fromJson(reader, customScalarAdapters)
        // typename!! makes __typename required, while gameTeamFragment is passed on as TeamAdapter
        // returned it.
        return RegionGame.HomeTeam(typename!!, gameTeamFragment)
    }
}
