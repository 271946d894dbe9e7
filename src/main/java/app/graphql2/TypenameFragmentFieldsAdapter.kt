/*
 * Reads and writes FeedGameLightFrag.HomeTeam as a __typename plus a feedTeamFrag whose fields
 * share the same object, with NamedColorAdapter parsing and emitting those fields.
 */
package app.graphql2

object TypenameFragmentFieldsAdapter : i9.b_2<FeedGameLightFrag.HomeTeam> {

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedGameLightFrag.HomeTeam {
        var typename: String? = null
        while (true) {
            when (reader.G0(keys)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // back to the start of the object so the fragment reads the same fields
        reader.d()
        // The fragment is parsed after the __typename pass, so typename!! still throws if no
        // __typename entry was seen, even when the fragment parsed.
        val fragment = NamedColorAdapter.fromJson(reader, customScalarAdapters)
        return FeedGameLightFrag.HomeTeam(
            __typename = typename!!,
            feedTeamFrag = fragment
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedGameLightFrag.HomeTeam) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        NamedColorAdapter.toJson(writer, customScalarAdapters, value.feedTeamFrag)
    }

    val keys = listOf(
        "__typename"
    )
}
