/*
 * Reads and writes SquadUser.PeriodCompetitionInfos. Its single field, periodCompetitionDivision,
 * is delegated to CompetitionDivisionAdapter3 through the same wrapper chain in both directions.
 */
package app.graphql2

object CompetitionDivisionAdapter4 : i9.b_2<SquadUser.PeriodCompetitionInfos> {
    val fieldNames = listOf("periodCompetitionDivision")
    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: SquadUser.PeriodCompetitionInfos
    ) {
        writer.W("periodCompetitionDivision")
        i9.d_2.b(i9.d_2.c(CompetitionDivisionAdapter3, false)).a(
            writer,
            customScalarAdapters,
            value.periodCompetitionDivision
        )
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): SquadUser.PeriodCompetitionInfos {
        var periodCompetitionDivision: SquadUser.PeriodCompetitionDivision? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> periodCompetitionDivision = i9.d_2.b(
                    i9.d_2.c(CompetitionDivisionAdapter3, false)
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }
        // If the field never appears, the loop ends with it null. The constructor takes that null
        // without error, with no !! check as in other adapters.
        return SquadUser.PeriodCompetitionInfos(periodCompetitionDivision)
    }
}
