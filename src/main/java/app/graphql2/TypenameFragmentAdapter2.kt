/*
 * Reads and writes CompetitionDivision.Logo as a __typename plus a fragment whose fields sit in
 * the same object. Reading takes __typename first, calls reader.d(), then lets
 * SizesAdapter.readSizes parse the whole object.
 */
package app.graphql2

object TypenameFragmentAdapter2 : i9.b_2<CompetitionDivision.Logo> {

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): CompetitionDivision.Logo {
        var typename: String? = null
        while (true) {
            when (reader.G0(keys)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // back to the start of the object so the fragment reads the same fields
        reader.d()
        val fragment = SizesAdapter.readSizes(reader, customScalarAdapters)
        return CompetitionDivision.Logo(
            __typename = typename!!,
            competitionDivisionLogos = fragment
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: CompetitionDivision.Logo) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written after __typename into the same object, with no key of
        // their own, mirroring how b reads them.
        SizesAdapter.writeSizes(writer, customScalarAdapters, value.competitionDivisionLogos)
    }

    val keys = listOf(
        "__typename"
    )
}
