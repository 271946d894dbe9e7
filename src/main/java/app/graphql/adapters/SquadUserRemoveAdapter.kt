/*
 * Maps the squadUserRemove result of RemoveSquadUserAndroidMutation to and from JSON as one
 * required Boolean. Keys are read until selectName gives an index outside RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.RemoveSquadUserAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadUserRemoveAdapter : Adapter<RemoveSquadUserAndroidMutation.Data> {
    val RESPONSE_NAMES = listOf("squadUserRemove")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoveSquadUserAndroidMutation.Data {
        // This stays null until the key is matched; a repeated key overwrites the earlier value.
        var _rSquadUserRemove: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rSquadUserRemove = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The !! makes the flag required: an absent or null key throws instead of being read as
        // false.
        return RemoveSquadUserAndroidMutation.Data(
            squadUserRemove = _rSquadUserRemove!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveSquadUserAndroidMutation.Data
    ) {
        // BooleanAdapter is non-nullable on both sides, matching the required field.
        writer.writeField("squadUserRemove", value.squadUserRemove, Adapters.BooleanAdapter, customScalarAdapters)
    }
}
