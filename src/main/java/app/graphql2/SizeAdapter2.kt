/*
 * Converts CompetitionLeagueLogos to and from the small, medium and large keys, all through the
 * same i9.d_2.i adapter, with b and a forwarding to fromJson and toJson.
 */
package app.graphql2

object SizeAdapter2 : i9.b_2<CompetitionLeagueLogos> {
    /**
     * The list position of each name is its branch number in fromJson, so small is 0, medium 1 and
     * large 2.
     */
    val RESPONSE_NAMES = listOf("small", "medium", "large")

    override fun fromJson(reader: m9.g_2, customScalarAdapters: i9.q_2): CompetitionLeagueLogos {
        var small: String? = null
        var medium: String? = null
        var large: String? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> small = i9.d_2.i.b(reader, customScalarAdapters)
                1 -> medium = i9.d_2.i.b(reader, customScalarAdapters)
                2 -> large = i9.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is checked for null, so input containing only large builds
        // CompetitionLeagueLogos(null, null, large).
        return CompetitionLeagueLogos(small, medium, large)
    }

    override fun toJson(writer: m9.h_2, customScalarAdapters: i9.q_2, value: CompetitionLeagueLogos) {
        writer.W("small")
        i9.d_2.i.a(writer, customScalarAdapters, value.small)
        writer.W("medium")
        i9.d_2.i.a(writer, customScalarAdapters, value.medium)
        writer.W("large")
        i9.d_2.i.a(writer, customScalarAdapters, value.large)
    }

    // Adapter entry points delegate to the direct read and write functions
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): CompetitionLeagueLogos = fromJson(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: CompetitionLeagueLogos) = toJson(writer, customScalarAdapters, value)
}
