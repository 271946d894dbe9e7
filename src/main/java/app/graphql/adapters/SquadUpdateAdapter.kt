package app.graphql.adapters

import app.graphql.UpdateSquadBadgeMutation
import app.graphql.api.Adapter2
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.JsonReader
import app.graphql.api.JsonWriter

/**
 * Root data of the badge mutation. squadUpdate is optional, so an absent or null field yields data
 * with squadUpdate null instead of throwing.
 */
object SquadUpdateAdapter : Adapter2<UpdateSquadBadgeMutation.UpdateSquadBadgeData> {
    val responseNames = listOf("squadUpdate")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSquadBadgeMutation.UpdateSquadBadgeData {
        var squadUpdate: UpdateSquadBadgeMutation.SquadUpdate? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> squadUpdate = Adapters.nullable(Adapters.obj(PublicIdEntryAdapter, true)).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateSquadBadgeMutation.UpdateSquadBadgeData(
            squadUpdate = squadUpdate
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSquadBadgeMutation.UpdateSquadBadgeData) {
        // The key is written even when squadUpdate is null.
        writer.name("squadUpdate")
        Adapters.nullable(Adapters.obj(PublicIdEntryAdapter, true)).toResponse(writer, customScalarAdapters, value.squadUpdate)
    }
}
