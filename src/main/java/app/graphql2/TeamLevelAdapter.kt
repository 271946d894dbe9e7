/*
 * Reads and writes DailyDeal.OnCard with the fields id, level and team; the interface methods b
 * and a only forward to fromReader and write, which hold the logic. Unlike the __typename
 * adapters, it reads every field itself with no delegate fragment adapter.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object TeamLevelAdapter : b_2<DailyDeal.OnCard> {

    val RESPONSE_FIELDS = listOf(
        "id", "level", "team"
    )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): DailyDeal.OnCard {
        return fromReader(reader, customScalarAdapters)
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: DailyDeal.OnCard
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun fromReader(
        reader: g_2,
        customScalarAdapters: q_2
    ): DailyDeal.OnCard {

        var id: String? = null
        var level: Int? = null
        var team: DailyDeal.Team? = null
        while (true) {
            // Branches 0, 1 and 2 line up with id, level and team in RESPONSE_FIELDS, and any
            // other result stops reading, so reordering that list changes which branch fills each
            // field.
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> level = d_2.b.b(
                    reader,
                    customScalarAdapters
                )
                2 -> team = d_2.b(
                    d_2.c(
                        TeamInfoAdapter,
                        false
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and level throw if they were never read; team stays null when it never appears.
        return DailyDeal.OnCard(
            id = id!!,
            level = level!!,
            team = team
        )

    }

    override fun write(
        writer: h_2,
        customScalarAdapters: q_2,
        value: DailyDeal.OnCard
    ) {

        writer.W("id")
        d_2.a.a(writer, customScalarAdapters, value.id)


        writer.W("level")
        d_2.b.a(writer, customScalarAdapters, value.level)
        writer.W("team")
        d_2.b(
            d_2.c(
                TeamInfoAdapter,
                false
            )
        ).a(writer, customScalarAdapters, value.team)
    }
}
