package app.input.adapters

import app.inputs.UserFriendRequestUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both fields are required and always written. status goes out as its raw enum string, not through
 * an enum adapter.
 */
object AcceptInputAdapter : Adapter<UserFriendRequestUpdateInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendRequestUpdateInput,
    ) {
        writer.name("senderPublicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.senderPublicId)
        writer.name("status")
        writer.value(value.status.rawValue)
    }

    /**
     * Input-only, so reading this type always throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserFriendRequestUpdateInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
