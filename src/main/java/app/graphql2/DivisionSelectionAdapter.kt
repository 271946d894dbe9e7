/*
 * Reads and writes Friend.PeriodCompetitionInfos, whose only field, periodCompetitionDivision, is
 * handled by CompetitionDivisionAdapter5 wrapped in i9.d_2.c and then i9.d_2.b. The adapter is
 * typed Any, so b returns that class and a casts back to it.
 */
package app.graphql2

object DivisionSelectionAdapter : i9.b_2<Any> {
    @JvmField
    val divisionField = listOf("periodCompetitionDivision")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Any {
        var periodCompetitionDivision: Friend.PeriodCompetitionDivision? = null
        while (true) {
            when (reader.G0(divisionField)) {
                0 -> periodCompetitionDivision =
                        i9.d_2.b(i9.d_2.c(CompetitionDivisionAdapter5, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key leaves periodCompetitionDivision null; nothing here throws for it.
        return Friend.PeriodCompetitionInfos(
                periodCompetitionDivision = periodCompetitionDivision
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any) {
        // A value of any other type throws ClassCastException here.
        value as Friend.PeriodCompetitionInfos

        writer.W("periodCompetitionDivision")
        i9.d_2.b(i9.d_2.c(CompetitionDivisionAdapter5, false)).a(writer, customScalarAdapters, value.periodCompetitionDivision)
    }
}
