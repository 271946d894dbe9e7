/*
 * Converts Friend.PublicSquad, whose one field squad is a nested Friend.Squad1 object. It is
 * handled by PublicIdAdapter4 through Adapters.obj with false, the same call on reading and
 * writing.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadAdapter: Adapter2<Friend.PublicSquad> {
    val FIELD_NAMES = listOf("squad")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.PublicSquad {
        var squad: Friend.Squad1? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> squad = Adapters.obj(PublicIdAdapter4, false)
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A PublicSquad without a squad field throws at !!.
        return Friend.PublicSquad(squad!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.PublicSquad) {
        writer.name("squad")
        Adapters.obj(PublicIdAdapter4, false)
            .toJson(writer, customScalarAdapters, value.squad)
    }
}
