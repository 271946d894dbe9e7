/*
 * Decodes and encodes the squadInvitationCreate result of SquadInvitationCreateAndroidMutation.
 * The invitation object is handled by TypenameWithPlayerAdapter through Adapters.typedAdapter and
 * may be null as a whole.
 */
package app.graphql.adapters

import app.graphql.SquadInvitationCreateAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadInvitationCreateAdapter : Adapter<SquadInvitationCreateAndroidMutation.SquadInvitationCreateData> {
    val RESPONSE_NAMES = listOf("squadInvitationCreate")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SquadInvitationCreateAndroidMutation.SquadInvitationCreateData {
        var _rSquadInvitationCreate: SquadInvitationCreateAndroidMutation.SquadInvitationCreate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.nullable lets a JSON null here produce null instead of handing the null
                // on to TypenameWithPlayerAdapter.
                0 -> _rSquadInvitationCreate = Adapters.nullable(Adapters.typedAdapter(TypenameWithPlayerAdapter, true)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // There is no !! here: a missing or null squadInvitationCreate becomes null in the Data
        // instead of causing an exception.
        return SquadInvitationCreateAndroidMutation.SquadInvitationCreateData(
            squadInvitationCreate = _rSquadInvitationCreate
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SquadInvitationCreateAndroidMutation.SquadInvitationCreateData
    ) {
        // The same nullable wrapper is used when writing, so a null invitation goes out as a JSON
        // null.
        writer.writeField("squadInvitationCreate", value.squadInvitationCreate, Adapters.nullable(Adapters.typedAdapter(TypenameWithPlayerAdapter, true)), customScalarAdapters)
    }
}
