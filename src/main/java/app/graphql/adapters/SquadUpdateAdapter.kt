/*
 * Handles the data of the squad badge mutation. The data is one nullable squadUpdate object,
 * delegated to PublicIdEntryAdapter, and toResponse writes it back with the same adapter chain.
 */
package app.graphql.adapters

import app.graphql.UpdateSquadBadgeMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadUpdateAdapter : Adapter2<UpdateSquadBadgeMutation.Data> {
    val responseNames = listOf("squadUpdate")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSquadBadgeMutation.Data {
        var squadUpdate: UpdateSquadBadgeMutation.SquadUpdate? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // Wrapping obj in nullable lets a JSON null give a null squadUpdate without
                // calling PublicIdEntryAdapter.
                0 -> squadUpdate = Adapters.nullable(Adapters.obj(PublicIdEntryAdapter, true)).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !!, so a response without squadUpdate also builds Data with a null field.
        return UpdateSquadBadgeMutation.Data(
            squadUpdate = squadUpdate
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSquadBadgeMutation.Data) {
        writer.name("squadUpdate")
        Adapters.nullable(Adapters.obj(PublicIdEntryAdapter, true)).toResponse(writer, customScalarAdapters, value.squadUpdate)
    }
}
