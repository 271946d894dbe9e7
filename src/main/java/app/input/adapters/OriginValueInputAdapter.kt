/*
 * Writes a UserFriendRequestOriginInput as bare pairs: origin always, as its rawValue, and value
 * only when Present. GiftInputAdapter embeds it through obj(false).
 */
package app.input.adapters

import app.inputs.UserFriendRequestOriginInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.d0_2 as Optional
import m9.JsonReader
import m9.JsonWriter
import i9.present

object OriginValueInputAdapter : Adapter<UserFriendRequestOriginInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendRequestOriginInput,
    ) {
        writer.name("origin")
        writer.value(value.origin.rawValue)
        // Example: origin set with value Absent writes just the origin pair, while value Present
        // with null writes both keys.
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
