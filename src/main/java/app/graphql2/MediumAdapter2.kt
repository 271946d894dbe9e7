/*
 * Converts a UserSquadRankingFragment.Logo, typed as Any?, to and from its single medium key; a
 * missing key yields a Logo with a null medium.
 */
package app.graphql2

object MediumAdapter2 : i9.b_2<Any?> {
    val RESPONSE_NAMES = listOf("medium")

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any?) {
        // The cast throws ClassCastException when value is not a Logo, since the Any? signature
        // does not enforce the type.
        val logo = value as UserSquadRankingFragment.Logo
        writer.W("medium")
        i9.d_2.i.a(writer, customScalarAdapters, logo.medium)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Any? {
        var medium: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> medium = i9.d_2.i.b(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return UserSquadRankingFragment.Logo(medium)
    }
}
