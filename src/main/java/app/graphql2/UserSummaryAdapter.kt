/*
 * Reads and writes UserSquadRankingFragment as four JSON fields, using index dispatch through
 * selectName. fromJson gathers values into nullable locals and builds the fragment once the loop
 * ends. toJson writes the four pairs in FIELD_NAMES order without opening or closing the enclosing
 * object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserSummaryAdapter : Adapter2<UserSquadRankingFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSquadRankingFragment {
        var periodCompetitionInfos: UserSquadRankingFragment.PeriodCompetitionInfos? = null
        var avatar2d: String? = null
        var name: String? = null
        var publicId: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> periodCompetitionInfos = Adapters.nullable(Adapters.obj(LeagueStandingAdapter2, false)).fromJson(reader, customScalarAdapters)
                1 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name and publicId are unwrapped with !!, so a response lacking either throws
        // NullPointerException. periodCompetitionInfos and avatar2d may stay null.
        return UserSquadRankingFragment(
            periodCompetitionInfos = periodCompetitionInfos,
            avatar2d = avatar2d,
            name = name!!,
            publicId = publicId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSquadRankingFragment) {
        writer.name("periodCompetitionInfos")
        Adapters.nullable(Adapters.obj(LeagueStandingAdapter2, false)).toJson(writer, customScalarAdapters, value.periodCompetitionInfos)
        writer.name("avatar2d")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    }

    /**
     * Indexes 0 to 3 of this list must match the when branches in fromJson. The key strings
     * written in toJson must match these names.
     */
    val FIELD_NAMES = listOf(
        "periodCompetitionInfos",
        "avatar2d",
        "name",
        "publicId"
    )
}
