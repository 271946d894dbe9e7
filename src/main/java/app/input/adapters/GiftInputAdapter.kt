/*
 * Writes a UserFriendRequestCreateInput as receiverPublicId and a nested origin object, both
 * always written; fromJson throws, as in the other input adapters.
 */
package app.input.adapters

import app.inputs.UserFriendRequestCreateInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.obj

object GiftInputAdapter : Adapter<UserFriendRequestCreateInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserFriendRequestCreateInput,
    ) {
        writer.name("receiverPublicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.receiverPublicId)
        writer.name("origin")
        // OriginValueInputAdapter writes only bare pairs, so obj(false) wraps it to form origin's
        // value as an object.
        OriginValueInputAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.origin)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserFriendRequestCreateInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
