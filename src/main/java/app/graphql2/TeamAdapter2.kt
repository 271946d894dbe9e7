/*
 * Converts a SquadCategory to and from its seven fields. b and a hand off to fromJson and toJson,
 * which handle the fields in fieldNames order. Nested values go through other adapters: league
 * through LeagueIdAdapter, featureSquads as a list built on TypenameAdapter2, and createdAt
 * through customScalarAdapters.dateWrapperAdapter(). Every field except avatar must be present on
 * read.
 */
package app.graphql2

import app.inputs.DateScalar
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.SquadCategory.FeatureSquad

object TeamAdapter2: b_2<SquadCategory> {
    val fieldNames = listOf("id", "league", "name", "avatar", "parentKey", "createdAt", "featureSquads")

    override fun b(reader: g_2, customScalarAdapters: q_2): SquadCategory =
        fromJson(reader, customScalarAdapters)

    override fun a(writer: h_2, customScalarAdapters: q_2, value: SquadCategory) =
        toJson(writer, customScalarAdapters, value)

    override fun fromJson(reader: g_2, customScalarAdapters: q_2): SquadCategory {
        var id: String? = null
        var league: SquadCategory.League? = null
        var name: String? = null
        var avatar: String? = null
        var parentKey: String? = null
        var createdAt: LocalDate? = null
        var featureSquads: List<FeatureSquad>? = null


        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters) as String
                // toJson repeats this same d_2.c(LeagueIdAdapter, false) wrapping, and the
                // TypenameAdapter2 wrapping with true. A change to either flag here must be
                // mirrored there to keep reading and writing symmetric.
                1 -> league = d_2.c(LeagueIdAdapter, false).b(reader, customScalarAdapters) as SquadCategory.League
                2 -> name = d_2.a.b(reader, customScalarAdapters) as String
                3 -> avatar = d_2.i.b(reader, customScalarAdapters)
                4 -> parentKey = d_2.a.b(reader, customScalarAdapters) as String
                5 -> createdAt = customScalarAdapters.dateWrapperAdapter().b(reader, customScalarAdapters)
                6 -> featureSquads = d_2.a(d_2.c(TypenameAdapter2, true)).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // id, league and name are passed by position, so they depend on the constructor's
        // parameter order. Any of the six required fields left null throws a NullPointerException
        // here, while avatar may stay null.
        return SquadCategory(
            id!!,
            league!!,
            name!!,
            parentKey = parentKey!!,
            avatar = avatar,
            createdAt = createdAt!!,
            featureSquads = featureSquads!!)
    }

    override fun toJson(writer: h_2, customScalarAdapters: q_2, value: SquadCategory) {
        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)

        writer.W("league")
        d_2.c(LeagueIdAdapter, false).a(writer, customScalarAdapters, value.league)

        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)

        writer.W("avatar")
        d_2.i.a(writer, customScalarAdapters, value.avatar)

        writer.W("parentKey")
        d_2.a.a(writer, customScalarAdapters, value.parentKey)

        writer.W("createdAt")
        customScalarAdapters.dateWrapperAdapter().a(writer, customScalarAdapters, value.createdAt)

        writer.W("featureSquads")
        d_2.a(d_2.c(TypenameAdapter2, true)).a(writer, customScalarAdapters, value.featureSquads)
    }

}
