/*
 * Writes a UserFriendSuggestionsInput, whose two fields limit and phoneNumbers are both Optional,
 * into an already opened object; with both Absent, toJson writes no pairs at all. fromJson throws,
 * so the adapter is write-only.
 */
package app.input.adapters

import app.inputs.UserFriendSuggestionsInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableIntAdapter
import i9.NullableStringAdapter
import i9.d0_2 as Optional
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.nullable
import i9.present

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
            // Each phone number goes through NullableStringAdapter, list() builds the array,
            // nullable() allows a null list, and present() takes the Optional field.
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
