package app.graphql.adapters

import app.graphql.LeaveSquadAndroidMutation
import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data of LeaveSquadAndroidMutation, holding only the boolean "squadLeave".
 */
object SquadLeaveAdapter : Adapter2 {
    private val RESPONSE_NAMES = listOf("squadLeave")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveSquadAndroidMutation.Data {
        var squadLeave: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> squadLeave = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // If the loop ends without setting squadLeave, the !! throws a NullPointerException, so
        // the field is required.
        return LeaveSquadAndroidMutation.Data(
            squadLeave = squadLeave!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaveSquadAndroidMutation.Data) {
        writer.name("squadLeave")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.squadLeave)
    }
}
