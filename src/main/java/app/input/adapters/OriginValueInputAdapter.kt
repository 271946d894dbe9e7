package app.input.adapters

import app.inputs.UserFriendRequestOriginInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Its fields are written inside the nested object that GiftInputAdapter opens under its outer
 * "origin" key.
 */
object OriginValueInputAdapter : Adapter<UserFriendRequestOriginInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendRequestOriginInput,
    ) {
        writer.name("origin")
        // origin is required and written as its raw enum string. value is sent only when Present,
        // and as null for Present(null).
        writer.value(value.origin.rawValue)
        if (value.value is Optional.Present) {
            writer.name("value")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserFriendRequestOriginInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
