/*
 * Writes a UserFriendRequestUpdateInput as two unconditional pairs, senderPublicId and status,
 * into an object the caller has already opened; reading one back is not supported, and fromJson
 * throws IllegalStateException.
 */
package app.input.adapters

import app.inputs.UserFriendRequestUpdateInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object AcceptInputAdapter : Adapter<UserFriendRequestUpdateInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendRequestUpdateInput,
    ) {
        writer.name("senderPublicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.senderPublicId)
        writer.name("status")
        // status goes out as its rawValue directly, not through an enum adapter.
        writer.value(value.status.rawValue)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserFriendRequestUpdateInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
