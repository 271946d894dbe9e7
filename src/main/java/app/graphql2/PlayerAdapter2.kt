/*
 * Reads and writes the id, team and level of a Box.OnCard, handing team to the BoxTeamAdapter
 * imported as TeamAdapter. fromJson records each field as selectName finds it and builds the card
 * when selectName returns anything outside 0 to 2, and toJson writes the three names in list
 * order.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj
import app.graphql2.BoxTeamAdapter as TeamAdapter

/**
 * Converts Box.OnCard to and from JSON. Id and level are required; team is optional.
 */
object PlayerAdapter2 : Adapter<Box.OnCard> {
    /**
     * Positions here are fromJson's branch numbers.
     */
    val responseNames = listOf("id", "team", "level")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): Box.OnCard {
        var id: String? = null
        var team: Box.Team? = null
        var level: Int? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // team is not checked with !!, so an input that lacks team builds a card with team
                // set to null, while a missing id or level throws NullPointerException.
                1 -> team = TeamAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                2 -> level = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return Box.OnCard(
                            id = id!!,
                            team = team,
                            level = level!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Box.OnCard
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("team")
        TeamAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("level")
        IntAdapter.toJson(writer, customScalarAdapters, value.level)
    }
}
