package app.input.adapters

import app.inputs.UserFriendSuggestionsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Both fields are optional. An all-Absent input writes no keys, leaving the caller's object empty.
 */
object ContactsInputAdapter : Adapter<UserFriendSuggestionsInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendSuggestionsInput,
    ) {
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if (value.phoneNumbers is Optional.Present) {
            writer.name("phoneNumbers")
            // The list and each element may be null, so both null and ["x", null] serialize.
            // Absent omits the key.
            NullableStringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.phoneNumbers)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserFriendSuggestionsInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
