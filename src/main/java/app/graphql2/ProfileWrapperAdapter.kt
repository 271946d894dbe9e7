/*
 * Serializes CompetitionLeagueFragment.CurrentPeriodCompetitionDivision as one flat object:
 * __typename first, then whatever CompetitionAdapter3 writes for periodCompetitionDivision, with
 * no separate key around it.
 */
package app.graphql2

/**
 * Reads __typename, then reads the same object again through CompetitionAdapter3.
 */
object ProfileWrapperAdapter : i9.b_2<CompetitionLeagueFragment.CurrentPeriodCompetitionDivision> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): CompetitionLeagueFragment.CurrentPeriodCompetitionDivision {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // read the object again for the fragment fields
        reader.d()
        // This read relies on the typename loop having finished and on d() having been called, so
        // the three steps must keep this order.
        val profile = CompetitionAdapter3.fromJson(reader, customScalarAdapters)

        // A missing __typename makes the !! throw NullPointerException.
        return CompetitionLeagueFragment.CurrentPeriodCompetitionDivision(
                `__typename` = __typename!!,
                periodCompetitionDivision = profile
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: CompetitionLeagueFragment.CurrentPeriodCompetitionDivision) {

        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        CompetitionAdapter3.toJson(writer, customScalarAdapters, value.periodCompetitionDivision)
    }
}
