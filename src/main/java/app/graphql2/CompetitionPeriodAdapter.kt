/*
 * Converts a PeriodCompetitionDivision to and from JSON, handing each of its four fields to
 * another adapter: BannerAdapter, PlayerPointAdapter, WrappedItemAdapter and DateRangeAdapter.
 * read stores each field in a local variable as its key arrives and builds the object only after
 * the key loop ends. write emits the same four keys in FIELD_KEYS order. Neither method opens or
 * closes the surrounding object itself. Only nextPeriodCompetitionDivision may be left null.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserPeriodCompetitionLeague.CompetitionLeague
import app.graphql2.UserPeriodCompetitionLeague.CompetitionDivision1 as CompetitionDivisionRef
import app.graphql2.UserPeriodCompetitionLeague.NextPeriodCompetitionDivision
import app.graphql2.UserPeriodCompetitionLeague.PeriodCompetitionDivision

object CompetitionPeriodAdapter : Adapter2<PeriodCompetitionDivision> {

    /**
     * A key's position in this list is the index selectName returns, so the when branches 0 to 3
     * must keep the same order as the list.
     */
    val FIELD_KEYS = listOf("competitionLeague", "nextPeriodCompetitionDivision", "competitionDivision", "period")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : PeriodCompetitionDivision {
        var competitionLeague: CompetitionLeague? = null
        var nextPeriodCompetitionDivision : NextPeriodCompetitionDivision? = null
        var competitionDivision: CompetitionDivisionRef? = null
        var period: UserPeriodCompetitionLeague.Period? = null
        while (true) {
            // Any result other than 0 to 3 ends the loop; a key seen twice overwrites its earlier
            // value.
            when (reader.selectName(FIELD_KEYS)) {
                0 -> competitionLeague = Adapters.adapterFor(BannerAdapter, false).read(reader, customScalarAdapters)
                // This is the only field read through Adapters.nullable, and the only one passed
                // on below without !!.
                1 -> nextPeriodCompetitionDivision = Adapters.nullable(
                    Adapters.adapterFor(PlayerPointAdapter, false)
                ).read(reader, customScalarAdapters)
                2 -> {
                    competitionDivision = Adapters.adapterFor(
                        WrappedItemAdapter,
                        true
                    ).read(reader, customScalarAdapters)
                }
                3 -> period = Adapters.adapterFor(DateRangeAdapter, false).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException if its key never appeared, so a missing
        // competitionLeague, competitionDivision or period fails the whole read.
        return PeriodCompetitionDivision(
            competitionLeague = competitionLeague!!,
            nextPeriodCompetitionDivision = nextPeriodCompetitionDivision,
            competitionDivision = competitionDivision!!,
            period = period!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PeriodCompetitionDivision) {
        writer.name("competitionLeague")
        Adapters.adapterFor(BannerAdapter, false).write(writer, customScalarAdapters, value.competitionLeague)
        writer.name("nextPeriodCompetitionDivision")
        Adapters.nullable(Adapters.adapterFor(PlayerPointAdapter, false)).write(writer, customScalarAdapters, value.nextPeriodCompetitionDivision)
        writer.name("competitionDivision")
        // Passes true, as read does, while the other three fields pass false on both paths.
        Adapters.adapterFor(WrappedItemAdapter, true).write(writer, customScalarAdapters, value.competitionDivision)
        writer.name("period")
        Adapters.adapterFor(DateRangeAdapter, false).write(writer, customScalarAdapters, value.period)
    }
}
